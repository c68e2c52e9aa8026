package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** One step in a withdraw order's history. */
@Serializable
data class WithdrawTrail(
    val status: String = "",
    val note: String = "",
    val createdAt: Long = 0,
)
