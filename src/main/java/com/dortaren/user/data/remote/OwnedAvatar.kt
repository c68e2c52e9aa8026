package com.dortaren.user.data.remote

import kotlinx.serialization.Serializable

/** An avatar the user owns; exactly one of the list is [selected]. */
@Serializable
data class OwnedAvatar(
    val id: String,
    val avatarUrl: String,
    val selected: Boolean = false,
)
