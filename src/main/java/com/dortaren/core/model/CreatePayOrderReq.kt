/*
 * Request payload carrying a package id or custom cent amount, plus a channel code.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Default values let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class CreatePayOrderReq(
    val packageId: String? = null,
    val customCents: Long? = null,
    val channelCode: String = ""
)
