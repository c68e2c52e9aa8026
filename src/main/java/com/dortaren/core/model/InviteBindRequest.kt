/*
 * Serializable payload carrying one invite code, which takes its default when the key is absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteBindRequest(val inviteCode: String = "")
