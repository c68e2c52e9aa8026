/*
 * Serializable record of a diamond recharge purchase; every field has a default, so payloads
 * missing any field still decode.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RechargeOrder(
    val paymentNo: String = "",
    val packageId: String = "",
    val diamonds: Long = 0,
    val priceCents: Long = 0,
    val channel: String = "",
    val status: String = "",
    val createdAt: Long = 0,
)
