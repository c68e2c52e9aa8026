/*
 * Serializable channel record; every field defaults to empty, so absent keys still decode.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LiveChannel(
    val code: String = "",
    val name: String = "",
    val desc: String = "",
    val icon: String = "",
)
