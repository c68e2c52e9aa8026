package com.dortaren.user

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun PendingScreen(title: String, onBack: () -> Unit) {
    Column(Modifier.padding(16.dp)) {
        Text(title)
        TextButton(onClick = onBack) { Text("返回") }
    }
}

@Composable
fun FaqPage(onBack: () -> Unit) = PendingScreen("常见问题", onBack)

@Composable
fun SettingsPage(onBack: () -> Unit, onLogout: () -> Unit, onOpenFaq: () -> Unit) = PendingScreen("设置", onBack)

@Composable
fun CallScreen(initialCallType: String, onCallComplete: (String, String, Long) -> Unit) = PendingScreen("通话", {})
