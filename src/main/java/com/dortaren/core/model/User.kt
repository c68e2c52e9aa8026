/*
 * Holds one user's record as a serializable data class; defaults fill any field missing from
 * decoded input.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class User(
    val uid: String = "",
    val phone: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val status: String = "normal",
    val kycStatus: String = "none",
    val createdAt: Long = 0
)
