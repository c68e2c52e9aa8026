/*
 * Serializable request carrying a language tag, which defaults to zh-Hans when not supplied.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LanguageReq(
    val language: String = "zh-Hans"
)
