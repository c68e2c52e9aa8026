/*
 * Serializable order outcome; every property has a default, so input lacking any key still
 * decodes.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoOrderResult(
    val orderId: String = "",
    val planCode: String = "",
    val diamonds: Long = 0L,
    val expireAt: String? = null,
    val member: Boolean = false,
)
