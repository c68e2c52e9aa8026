/*
 * Serializable request body holding a withdrawal amount plus the destination wallet address and
 * network.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteWithdrawReq(
    val amount: Double,
    val walletAddress: String,
    val walletNetwork: String,
)
