package com.dortaren.user.ui.auth

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.model.Captcha
import com.dortaren.core.model.UserLoginReq
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.SessionEvents
import com.dortaren.core.network.SessionManager
import com.dortaren.core.network.SessionRenewer
import com.dortaren.core.util.IdentityHintProvider
import com.dortaren.user.LoginSuccess
import com.dortaren.user.User
import com.dortaren.user.data.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** Login and sign-up by phone and captcha; on success the tokens are saved and the user is built. */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val repo: AuthRepository,
    private val hints: IdentityHintProvider,
    private val session: SessionManager,
    private val renewer: SessionRenewer,
) : ViewModel() {
    var phone by mutableStateOf("")
    var captchaCode by mutableStateOf("")
    var agreed by mutableStateOf(false)
    var phoneHint by mutableStateOf("")
        private set
    var captcha by mutableStateOf<Captcha?>(null)
        private set
    var loading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    /** Fills the phone from the last login or the device, unless something was typed already. */
    fun prefillPhone() {
        if (phone.isNotBlank()) return
        val hint = runCatching { hints.loginPhoneHint() }.getOrNull() ?: return
        phone = hint.phone
        phoneHint = hint.hint
    }

    fun loadCaptcha() {
        viewModelScope.launch {
            captchaCode = ""
            when (val r = repo.captcha()) {
                is ApiResult.Success -> captcha = r.data
                is ApiResult.Error -> error = r.message
                else -> {}
            }
        }
    }

    /** Logs in (creating the account on first login); [inviteCode] is sent for a sign-up. */
    fun submit(inviteCode: String = "", onSuccess: (LoginSuccess) -> Unit) {
        val number = phone.trim()
        if (number.isEmpty()) { error = "请输入手机号"; return }
        if (!agreed) { error = "请先阅读并同意用户协议"; return }
        if (loading) return
        loading = true
        error = null
        viewModelScope.launch {
            val req = UserLoginReq(
                phone = number,
                captchaId = captcha?.captchaId.orEmpty(),
                captchaCode = captchaCode.trim(),
                agreementAgreed = true,
                inviteCode = inviteCode.trim(),
            )
            val login = repo.login(req)
            val tokens = (login as? ApiResult.Success)?.data
            if (tokens == null) {
                error = (login as? ApiResult.Error)?.message ?: "登录失败"
                loading = false
                // A captcha is good for one try.
                loadCaptcha()
                return@launch
            }
            // A new login ends any earlier expiry: the renewer's latch and the expiry flags.
            renewer.reset()
            SessionEvents.reset()
            session.consumeSessionExpiredFlag()
            session.saveTokens(tokens.token, tokens.refreshToken)
            val profile = repo.profile()
            val data = (profile as? ApiResult.Success)?.data
            if (data == null) {
                session.clearTokens()
                error = (profile as? ApiResult.Error)?.message ?: "获取用户信息失败"
                loading = false
                return@launch
            }
            val wallet = (repo.walletBalance() as? ApiResult.Success)?.data
            val user = User.from(data, wallet)
            hints.rememberLoginPhone(number)
            loading = false
            // The profile call may have renewed the access token, so the session's is the current one.
            onSuccess(LoginSuccess(session.token, user))
        }
    }
}
