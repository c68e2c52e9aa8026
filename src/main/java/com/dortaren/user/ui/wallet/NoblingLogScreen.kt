package com.dortaren.user.ui.wallet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dortaren.core.util.Formatter

/** 贵族记录: the nobility entries of the wallet ledger, newest first, with more by the cursor. */
@Composable
fun NoblingLogScreen(onBack: () -> Unit) {
    val vm: WalletViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    LaunchedEffect(Unit) { vm.load() }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            TextButton(onClick = onBack) { Text("返回") }
            Text("贵族记录")
        }
        state.error?.let { item { Text(it) } }
        if (state.loaded && state.items.isEmpty()) item { Text("暂无贵族记录") }
        items(state.items) { entry ->
            Column {
                Text(entry.remark.ifBlank { entry.type })
                Text("${Formatter.diamonds(entry.diamondAmount)} 钻石 · ${Formatter.dateTime(entry.createdAt)}")
                if (entry.statusText.isNotBlank()) Text(entry.statusText)
            }
        }
        if (state.hasMore) item { Button(onClick = vm::more, enabled = !state.loading) { Text("加载更多") } }
    }
}
