package com.dortaren.user.ui.wallet

import androidx.compose.runtime.Composable
import com.dortaren.user.PendingScreen

@Composable
fun NoblingLogScreen(onBack: () -> Unit) = PendingScreen("贵族记录", onBack)
