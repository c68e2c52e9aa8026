package com.dortaren.user.ui.chat

import androidx.compose.runtime.Composable
import com.dortaren.user.PendingScreen

@Composable
fun ChatDetailPage(userId: String, onBack: () -> Unit, onStartCall: (String, String) -> Unit) = PendingScreen("聊天", onBack)
