/*
 * Describes one blocked user with profile fields, block reason and block time.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable data class BlockUser(
    val uid: String = "", val nickname: String = "", val avatar: String = "",
    val reason: String = "", val blockedAt: Long = 0L,
)
