package com.dortaren.user.ui.me

import androidx.compose.runtime.Composable
import com.dortaren.user.PendingScreen
import com.dortaren.user.data.remote.OwnedAvatar

@Composable
fun AvatarPickerScreen(
    avatarLibrary: List<String>,
    ownedAvatars: List<OwnedAvatar>,
    onAvatarChanged: (String) -> Unit,
    onBack: () -> Unit,
) = PendingScreen("更换头像", onBack)
