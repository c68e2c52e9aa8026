/*
 * Serializable outcome of an invite bind; any missing field decodes as not bound, with empty
 * strings.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteBindResult(
    val bound: Boolean = false,
    val reason: String = "",
    val inviterUid: String = ""
)
