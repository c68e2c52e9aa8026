package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx deserialization fills missing keys with empty strings
 * or zeros instead of failing.
 */
@Serializable
data class GiftRecordItem(
    val id: String = "",
    val giftCode: String = "",
    val roomId: String = "",
    val liveSessionId: String = "",
    val senderUid: String = "",
    val senderName: String = "",
    val quantity: Int = 0,
    val diamonds: Long = 0,
    val source: String = "",
    val createdAt: Long = 0
)
