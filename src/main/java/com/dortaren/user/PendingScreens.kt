package com.dortaren.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** What a successful login or sign-up hands to MainActivity. */
data class LoginSuccess(val token: String, val user: User)

@Composable
internal fun PendingScreen(title: String, onBack: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(title)
        TextButton(onClick = onBack) { Text("返回") }
    }
}

@Composable
fun LoginScreen(onLoginSuccess: (LoginSuccess) -> Unit, onRegister: () -> Unit, onBack: () -> Unit) = PendingScreen("登录", onBack)

@Composable
fun RegisterScreen(onRegisterSuccess: (LoginSuccess) -> Unit, onLogin: () -> Unit, onBack: () -> Unit) = PendingScreen("注册", onBack)
