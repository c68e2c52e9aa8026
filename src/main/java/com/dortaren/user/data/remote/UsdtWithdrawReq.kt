/*
 * Serializable request body that holds the destination address for a USDT withdrawal.
 */
package com.dortaren.user.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UsdtWithdrawReq(val address: String)
