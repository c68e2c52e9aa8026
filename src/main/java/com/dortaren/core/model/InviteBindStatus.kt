/*
 * Serializable invite-bind state, decoded with a default for every field that is absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Missing fields decode as not bound, not bindable, with a window of 7 days; bindAt alone is
 * nullable.
 */
@Serializable
data class InviteBindStatus(
    val bound: Boolean = false,
    val canBind: Boolean = false,
    val reason: String = "",
    val windowDays: Int = 7,
    val inviterUid: String = "",
    val inviteCode: String = "",
    val bindAt: String? = null
)
