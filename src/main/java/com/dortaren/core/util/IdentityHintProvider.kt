/*
 * Supplies the login screen's phone prefill. It reads the stored last-login phone from
 * SessionManager and a device lookup from PhoneNumberResolver, then lets decideLoginPhoneHint
 * choose between them. rememberLoginPhone writes a successful number back to the same session
 * field, so later hints prefer it.
 */
package com.dortaren.core.util

import android.content.Context
import com.dortaren.core.network.SessionManager
import com.dortaren.core.phone.PhoneNumberResolver
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.NoSuchAlgorithmException
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 登录页手机号预填提示：优先上次登录成功的手机号，没有再回落 SIM / 设备标识识别
 * （见 [decideLoginPhoneHint]）。
 */
@Singleton
class IdentityHintProvider @Inject constructor(
    @ApplicationContext private val context: Context,
    private val session: SessionManager,
) {

    /**
     * Every field defaults to empty or false, so a hint where nothing was found still has non-null
     * values for the UI.
     */
    data class LoginPhoneHint(
        val phone: String = "",
        val countryCode: String = "",
        val fromDevice: Boolean = false,
        val hint: String = "",
    )

    /**
     * 登录手机预填：优先上次登录成功的手机号（[SessionManager.getLastLoginPhone]），
     * 没有才回落到系统 SIM / 设备标识识别。
     */
    @Throws(NoSuchAlgorithmException::class)
    fun loginPhoneHint(): LoginPhoneHint = decideLoginPhoneHint(
        lastLoginPhone = session.lastLoginPhone,
        detected = PhoneNumberResolver.resolve(context, session.deviceId),
    )

    /** 登录手机预填值（同 [loginPhoneHint]，取不到返回空串）。 */
    @Throws(NoSuchAlgorithmException::class)
    fun loginPhonePrefill(): String = loginPhoneHint().phone

    /** 记录上次登录成功的手机号（空白则忽略）。 */
    fun rememberLoginPhone(phone: String) {
        // A blank value is ignored, so the previously stored number is kept.
        if (phone.isNotBlank()) session.lastLoginPhone = phone
    }

}
