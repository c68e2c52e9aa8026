/*
 * Login and sign-up screens share one phone form, and each gets its own LoginViewModel from
 * hiltViewModel(). The form reads and writes the view model's phone, captcha, agreement, error and
 * loading fields. Its submit lambda calls vm.submit with a callback that hands a LoginSuccess up
 * and then leaves the screen. Sign-up adds an invite-code field, prefilled from the
 * dortaren_invite preferences. The captcha picture is decoded from the string in vm.captcha, and a
 * tap on it reloads it.
 */
package com.dortaren.user

import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortaren.core.phone.rememberPhoneNumberPermission
import com.dortaren.user.ui.auth.LoginViewModel

/** What a successful login or sign-up hands to MainActivity. */
data class LoginSuccess(val token: String, val user: User)

@Composable
fun LoginScreen(onLoginSuccess: (LoginSuccess) -> Unit, onRegister: () -> Unit, onBack: () -> Unit) {
    val vm: LoginViewModel = hiltViewModel()
    PhoneForm(vm, "手机号登录", "登录", onBack, "注册账号", onRegister) {
        // The success lambda passes the result to onLoginSuccess first, then pops this screen with
        // onBack.
        vm.submit { onLoginSuccess(it); onBack() }
    }
}

@Composable
fun RegisterScreen(onRegisterSuccess: (LoginSuccess) -> Unit, onLogin: () -> Unit, onBack: () -> Unit) {
    val vm: LoginViewModel = hiltViewModel()
    val context = LocalContext.current
    // The code the invite deep link captured (MainActivity.handleIntent).
    var invite by rememberSaveable {
        // The preferences are read only on first composition, because rememberSaveable keeps the
        // user's edits across recreation after that. A missing "code" key gives the "" default,
        // and orEmpty makes the value a non-null String.
        mutableStateOf(context.getSharedPreferences("dortaren_invite", Context.MODE_PRIVATE).getString("code", "").orEmpty())
    }
    PhoneForm(vm, "手机号注册", "注册", onBack, "已有账号，去登录", onLogin, extra = {
        TextField(invite, { invite = it }, Modifier.fillMaxWidth(), label = { Text("邀请码（选填）") }, singleLine = true)
    }) {
        // The invite is passed even when blank, so submit(invite) is the sign-up path and the
        // plain submit of LoginScreen is the login path.
        vm.submit(invite) { onRegisterSuccess(it); onBack() }
    }
}

/** Phone (prefilled), captcha image and code, agreement, the error, submit and the link to the other form. */
@Composable
private fun PhoneForm(
    vm: LoginViewModel,
    title: String,
    submitLabel: String,
    onBack: () -> Unit,
    switchLabel: String,
    onSwitch: () -> Unit,
    extra: @Composable () -> Unit = {},
    onSubmit: () -> Unit,
) {
    rememberPhoneNumberPermission { vm.prefillPhone() }
    // LaunchedEffect(Unit) runs each time the form enters composition, not on recomposition, so a
    // fresh captcha is fetched once per visit.
    LaunchedEffect(Unit) { vm.loadCaptcha() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onBack) { Text("返回") }
        Text(title, style = MaterialTheme.typography.titleLarge)
        TextField(vm.phone, { vm.phone = it }, Modifier.fillMaxWidth(), label = { Text("手机号") }, singleLine = true)
        // The hint line is left out entirely when phoneHint is blank, rather than drawing an empty
        // Text.
        if (vm.phoneHint.isNotBlank()) Text(vm.phoneHint, style = MaterialTheme.typography.bodyMedium)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextField(vm.captchaCode, { vm.captchaCode = it }, Modifier.weight(1f), label = { Text("验证码") }, singleLine = true)
            // A null captcha becomes "", which decodes to no bytes and so to no bitmap, so
            // CaptchaImage shows its tap-to-reload text instead.
            CaptchaImage(vm.captcha?.image.orEmpty(), onClick = { vm.loadCaptcha() })
        }
        extra()
        Row(verticalAlignment = Alignment.CenterVertically) {
            Checkbox(vm.agreed, { vm.agreed = it })
            Text("我已阅读并同意《用户协议》和《隐私政策》")
        }
        vm.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        // Disabled while loading, so a second tap can't start another submit until the first one
        // ends.
        Button(onClick = onSubmit, enabled = !vm.loading, modifier = Modifier.fillMaxWidth()) { Text(submitLabel) }
        TextButton(onClick = onSwitch) { Text(switchLabel) }
    }
}

/** The captcha as the server drew it (base64 PNG, plain or as a data: URI); a tap fetches another. */
@Composable
private fun CaptchaImage(image: String, onClick: () -> Unit) {
    // Keyed on the image string, so decoding is redone only when a new captcha arrives, not on
    // every recomposition.
    val bitmap = remember(image) {
        // runCatching turns malformed base64 into null, and decodeByteArray also returns null for
        // bytes that aren't an image. Either way the text fallback below shows.
        runCatching {
            // substringAfter(',') keeps what follows the first comma, which drops a data: URI
            // header. A plain base64 string has no comma, so it is returned whole and decodes as
            // is.
            val bytes = Base64.decode(image.substringAfter(','), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
        }.getOrNull()
    }
    val modifier = Modifier.width(100.dp).height(40.dp).clickable(onClick = onClick)
    if (bitmap != null) Image(bitmap, contentDescription = "验证码图片", modifier = modifier)
    else Text("换一张", modifier.padding(8.dp))
}
