/*
 * Describes a short-video category decoded by kotlinx.serialization.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Missing keys become empty strings.
 */
@Serializable
data class ShortVideoCategory(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: String = "",
    val name: String = "",
    val icon: String = ""
)
