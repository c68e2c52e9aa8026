/*
 * Holds an agreement's version, title and body text.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every field has a default, so decoding tolerates missing keys.
 */
@Serializable
data class Agreement(
    val version: String = "",
    val title: String = "",
    val body: String = ""
)
