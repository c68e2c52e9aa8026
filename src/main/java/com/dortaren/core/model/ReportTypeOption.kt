/*
 * Serializable code-and-label pair whose fields default to empty strings when absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportTypeOption(
    val code: String = "",
    val label: String = "",
)
