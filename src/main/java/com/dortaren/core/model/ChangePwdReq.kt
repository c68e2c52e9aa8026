/*
 * Serializable pair of old and new passwords, each defaulting to empty.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePwdReq(
    val oldPassword: String = "",
    val newPassword: String = "",
)
