/*
 * Serializable wallet balance with diamond and available counts as Long, plus a formatted string;
 * every field defaults when absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class WalletBalance(
    val diamondBalance: Long = 0,
    val available:      Long = 0,
    val formatted:      String = ""
)
