package com.dortaren.user.ui.me

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.dortaren.user.LocalAvatarPickerVm
import com.dortaren.user.data.remote.OwnedAvatar

/**
 * The owned avatars with the selected one marked. Choosing one, or uploading a new image, makes it
 * the profile's avatar and hands its URL to [onAvatarChanged].
 */
@Composable
fun AvatarPickerScreen(
    avatarLibrary: List<String>,
    ownedAvatars: List<OwnedAvatar>,
    onAvatarChanged: (String) -> Unit,
    onBack: () -> Unit,
) {
    val vm = LocalAvatarPickerVm.current
    val context = LocalContext.current
    val busy by vm.busy.collectAsState()
    val error by vm.error.collectAsState()
    // The URLs changed on this visit, latest last; [ownedAvatars] is read once when the route shows.
    var picked by remember { mutableStateOf(listOf<String>()) }
    val changed: (String) -> Unit = { picked = picked + it; onAvatarChanged(it) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { vm.upload(context.contentResolver, it, changed) }
    }
    val selected = picked.lastOrNull() ?: ownedAvatars.firstOrNull { it.selected }?.avatarUrl
    val urls = (ownedAvatars.map { it.avatarUrl } + avatarLibrary + picked).distinct()
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                TextButton(onClick = onBack) { Text("返回") }
                Button(onClick = { launcher.launch("image/*") }, enabled = !busy) { Text("上传新头像") }
            }
        }
        error?.let { item { Text(it) } }
        if (urls.isEmpty()) item { Text("暂无头像") }
        items(urls) { url ->
            Row(
                Modifier.fillMaxWidth().clickable(enabled = !busy && url != selected) { vm.choose(url, changed) },
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                AsyncImage(model = url, contentDescription = "头像", modifier = Modifier.size(56.dp).clip(CircleShape))
                Text(if (url == selected) "当前头像" else "使用此头像")
            }
        }
    }
}
