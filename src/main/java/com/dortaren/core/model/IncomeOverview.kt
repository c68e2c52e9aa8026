/*
 * Serializable income snapshot giving overall, monthly, settleable and pending-withdrawal totals
 * in both cents and diamonds, plus a rate string.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class IncomeOverview(
    val totalCents: Long = 0,
    val monthCents: Long = 0,
    val settleableCents: Long = 0,
    val pendingWithdrawCents: Long = 0,
    val rate: String = "",
    val totalDiamonds: Long = 0,
    val monthDiamonds: Long = 0,
    val settleableDiamonds: Long = 0,
    val pendingWithdrawDiamonds: Long = 0
)
