package com.dortaren.user.ad

import androidx.compose.runtime.Composable
import com.dortaren.user.PendingScreen

@Composable
fun AdReachedRoute(token: String, onBack: () -> Unit) = PendingScreen("活动", onBack)
