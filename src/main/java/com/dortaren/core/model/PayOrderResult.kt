/*
 * Serializable payment-order result whose fields all default to empty strings when missing from
 * input.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PayOrderResult(
    val paymentNo: String = "",
    val status: String = "",
    val channelCode: String = "",
    val payParams: String = "",
)
