/*
 * Draws one chat: a header with the partner's name, voice and video buttons, the message list and
 * an input row. State comes from MessageViewModel, which is opened for userId. Each call button
 * first hands the partner to the shared call picker and then navigates through onStartCall with
 * the call type and userId.
 */
package com.dortaren.user.ui.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortaren.user.LocalCallPickerVm

/** The chat with [userId]; voice/video pick them as the call partner and open the call. */
@Composable
fun ChatDetailPage(userId: String, onBack: () -> Unit, onStartCall: (String, String) -> Unit) {
    val vm: MessageViewModel = hiltViewModel()
    // This comes from a composition local, so it must be provided above this page; otherwise
    // reading it throws "CallPickerViewModel not provided".
    val callPicker = LocalCallPickerVm.current
    val state by vm.state.collectAsState()
    var input by remember { mutableStateOf("") }
    // The effect is keyed on userId, so it reruns only when the partner changes; open() also
    // ignores a repeat of the uid it already holds.
    LaunchedEffect(userId) { vm.open(userId) }
    // Until a nickname arrives, or while it is blank, the raw id stands in as the name.
    val name = state.partner.nickname.ifBlank { userId }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack) { Text("返回") }
            Text(name)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            // pick() runs before onStartCall, so the picker already holds this partner when
            // navigation starts.
            Button(onClick = { callPicker.pick(state.partner); onStartCall("voice", userId) }) { Text("语音通话") }
            Button(onClick = { callPicker.pick(state.partner); onStartCall("video", userId) }) { Text("视频通话") }
        }
        state.error?.let { Text(it) }
        LazyColumn(Modifier.weight(1f).fillMaxWidth()) {
            // The empty text shows only when nothing is loading and no error is shown, so it does
            // not flash during the first load.
            if (state.messages.isEmpty() && !state.loading && state.error == null) item { Text("暂无消息") }
            // A message from userId is labelled with the partner's name; any other sender is shown
            // as 我.
            items(state.messages) { m ->
                Text("${if (m.fromUid == userId) name else "我"}：${m.content}", Modifier.padding(vertical = 4.dp))
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextField(value = input, onValueChange = { input = it }, modifier = Modifier.weight(1f), placeholder = { Text("说点什么…") })
            // The field is cleared only through the onSent callback after a successful send, so on
            // an error the text stays for another try; send() ignores blank input.
            Button(onClick = { vm.send(input) { input = "" } }) { Text("发送") }
        }
    }
}
