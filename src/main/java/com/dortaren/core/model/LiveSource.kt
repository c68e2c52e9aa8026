/*
 * Serializable stream-source record; every field has a default, so input missing keys still
 * decodes.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveSource(
    val name: String = "",
    val cdn: String = "",
    val protocol: String = "",
    val url: String = "",
    val order: Int = 0,
    val region: String = "",
    val primary: Boolean = false,
)
