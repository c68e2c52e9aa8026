/*
 * Serializable report request whose fields all have defaults, so decoding tolerates missing keys;
 * source falls back to PROFILE.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ReportSubmitReq(
    val reportedUid: String = "",
    val reportType: String = "",
    val source: String = "PROFILE",
    val roomId: String? = null,
    val evidence: List<String> = emptyList(),
)
