/*
 * Serializable ledger entry whose fields all have defaults, so absent keys decode to zero or empty
 * values.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LedgerItem(
    val id: String = "",
    val type: String = "",
    val diamondAmount: Long = 0L,
    val cnyCents: Long = 0L,
    val balanceAfter: Long = 0L,
    val remark: String = "",
    val statusText: String = "",
    val createdAt: Long = 0L,
)
