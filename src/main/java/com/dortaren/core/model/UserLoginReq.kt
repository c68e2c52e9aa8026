/*
 * Login request body holding phone, captcha answer, agreement flag and invite code; defaults let
 * decoding skip absent fields.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class UserLoginReq(
    val countryCode:     String  = "86",
    val phone:           String  = "",
    val captchaId:       String  = "",
    val captchaCode:     String  = "",
    val agreementAgreed: Boolean = false,
    val inviteCode:      String  = ""
)
