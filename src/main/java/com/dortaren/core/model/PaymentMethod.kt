/*
 * Serializable payment-method option; fields missing from input decode as empty strings, or false
 * for recommended.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PaymentMethod(
    val code: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val recommended: Boolean = false,
    val extra: String = "",
)
