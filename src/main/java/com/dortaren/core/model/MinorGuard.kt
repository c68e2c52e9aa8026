package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Minor guard status model
 */
@Serializable
data class MinorGuard(
    val minorMode: Boolean = false,
    val birthday: String = "",
    val age: Int = -1,
    val minor: Boolean = false,
    val restrictions: List<String> = emptyList(),
)
