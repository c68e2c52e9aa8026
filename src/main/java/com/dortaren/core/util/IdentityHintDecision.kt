/*
 * The JvmName places this top-level function in the Java class IdentityHintProviderKt. The
 * function is a pure choice between a stored number and a device lookup result.
 */
@file:JvmName("IdentityHintProviderKt")

package com.dortaren.core.util

import com.dortaren.core.phone.PhoneNumberResolver

/**
 * 登录页手机号预填的决策：优先上次登录成功的手机号，
 * 没有才回落系统识别（SIM > 设备标识 > 不预填）。
 */
fun decideLoginPhoneHint(
    lastLoginPhone: String?,
    detected: PhoneNumberResolver.PhoneLookup,
): IdentityHintProvider.LoginPhoneHint = when {
    // The order of the branches is the priority order. A null or blank stored number falls through
    // to the lookup's source.
    !lastLoginPhone.isNullOrBlank() ->
        IdentityHintProvider.LoginPhoneHint(phone = lastLoginPhone, hint = "已填入上次登录的号码")
    detected.source == PhoneNumberResolver.Source.SIM ->
        IdentityHintProvider.LoginPhoneHint(
            phone = detected.phone, countryCode = detected.countryCode,
            fromDevice = true, hint = "自动识别",
        )
    detected.source == PhoneNumberResolver.Source.DEVICE ->
        IdentityHintProvider.LoginPhoneHint(
            phone = detected.phone, countryCode = detected.countryCode,
            fromDevice = true, hint = "未识别到本机手机号，已使用本机标识登录",
        )
    else ->
        IdentityHintProvider.LoginPhoneHint(countryCode = detected.countryCode)
}
