/*
 * One private message between two users, as the chat endpoints and the notify socket's "chat"
 * event carry it; absent keys decode to the empty or zero defaults.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChatMessage(
    val id: Long = 0,
    val fromUid: String = "",
    val toUid: String = "",
    val content: String = "",
    val createdAt: Long = 0,
)
