/*
 * Serializable record of one user's relation flags and live room; every field has a default, so
 * decoding tolerates missing keys.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class RelationUser(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val following: Boolean = false,
    val mutual: Boolean = false,
    val creator: Boolean = false,
    val living: Boolean = false,
    val roomId: String = ""
)
