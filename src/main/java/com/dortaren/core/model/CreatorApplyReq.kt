package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** Creator 申请提交 */
@Serializable
data class CreatorApplyReq(
    val realName: String,
    val gender: String,
    val age: Int,
    val country: String,
    val city: String,
    val phone: String,
    val idInfo: String,
    val idPhoto: String,
    val holdPhoto: String,
)
