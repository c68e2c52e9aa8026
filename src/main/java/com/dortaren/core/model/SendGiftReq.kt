/*
 * Holds the data for a request to send a quantity of a gift to a receiver in a room.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts input missing any key, with quantity then 1.
 */
@Serializable
data class SendGiftReq(
    val receiverUid: String = "",
    val roomId: String = "",
    val liveSessionId: String? = null,
    val giftCode: String = "",
    val quantity: Int = 1,
    val requestId: String? = null,
)
