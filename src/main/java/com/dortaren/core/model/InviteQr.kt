/*
 * Pairs an invite code with a URL as a serializable record.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteQr(
    val inviteCode: String = "",
    val url: String = "",
)
