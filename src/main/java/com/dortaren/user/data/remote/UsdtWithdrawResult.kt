/*
 * Withdrawal response in which every field has a default, so missing keys decode to empty strings
 * or zero.
 */
package com.dortaren.user.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class UsdtWithdrawResult(
    val withdrawNo: String = "",
    val diamonds: Long = 0L,
    val status: String = "",
)
