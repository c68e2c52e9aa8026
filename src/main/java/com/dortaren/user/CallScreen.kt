package com.dortaren.user

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dortaren.core.live.LivePreviewSurface
import kotlinx.coroutines.delay

/** The call with the partner [LocalCallPickerVm] holds: started on show, ended by hang-up (or back). */
@Composable
fun CallScreen(initialCallType: String, onCallComplete: (String, String, Long) -> Unit) {
    val vm = LocalCallPickerVm.current
    val state by vm.state.collectAsState()
    LaunchedEffect(Unit) { vm.start(initialCallType) }
    var now by remember { mutableLongStateOf(System.currentTimeMillis()) }
    LaunchedEffect(state.startedAt) {
        while (state.startedAt > 0) { now = System.currentTimeMillis(); delay(1000) }
    }
    BackHandler { vm.hangUp(onCallComplete) }
    Box(Modifier.fillMaxSize()) {
        if (state.rtc != null) LivePreviewSurface(vm.viewProvider)
        Column(Modifier.padding(16.dp)) {
            Text(state.partner?.let { it.nickname.ifBlank { it.uid } }.orEmpty())
            Text(if (state.type == "voice") "语音通话" else "视频通话")
            val seconds = (now - state.startedAt).coerceAtLeast(0) / 1000
            if (state.startedAt > 0) Text("%02d:%02d".format(seconds / 60, seconds % 60)) else if (state.error == null) Text("连接中…")
            state.error?.let { Text(it) }
            Button(onClick = { vm.hangUp(onCallComplete) }) { Text("挂断") }
        }
    }
}
