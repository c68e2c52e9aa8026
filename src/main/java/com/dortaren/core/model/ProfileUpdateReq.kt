/*
 * Body of the profile update (PUT /api/v1/user/profile); a null field is left out and stays as it is.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ProfileUpdateReq(
    val nickname: String? = null,
    val avatar: String? = null,
)
