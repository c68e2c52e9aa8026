package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** Creator 登录请求，loginName + password + captcha */
@Serializable
data class CreatorLoginReq(
    val loginName: String = "",
    val password: String = "",
    val captchaId: String = "",
    val captchaCode: String = "",
)
