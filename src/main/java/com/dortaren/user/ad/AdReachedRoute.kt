package com.dortaren.user.ad

import com.dortaren.user.nav.UserRoutes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.dortaren.user.ui.home.HomeViewModel

/** The landing of an in-app ad link: the home banner item whose link carries [token]. */
@Composable
fun AdReachedRoute(token: String, onBack: () -> Unit) {
    val vm: HomeViewModel = hiltViewModel()
    val state by vm.state.collectAsState()
    // Starts false so the first frame shows the loading text instead of "not found" before load()
    // has marked the state as loading.
    var asked by remember { mutableStateOf(false) }
    // Runs once while the route stays composed; load() itself returns early if a load is already
    // running.
    LaunchedEffect(Unit) { vm.load(); asked = true }
    // Links that are not in-app ad links give a null token, so they never match.
    val item = state.banner.firstOrNull { UserRoutes.adToken(it.linkUrl) == token }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        TextButton(onClick = onBack) { Text("返回") }
        when {
            item != null -> {
                if (item.imageUrl.isNotBlank()) AsyncImage(model = item.imageUrl, contentDescription = item.title, modifier = Modifier.fillMaxWidth())
                Text(item.title)
                if (item.subtitle.isNotBlank()) Text(item.subtitle)
            }
            // The order matters: a found item wins even during a reload; otherwise loading comes
            // before the error text, and the error text comes before not-found.
            !asked || state.loading -> Text("加载中…")
            state.error != null -> Text(state.error.orEmpty())
            else -> Text("活动不存在或已结束")
        }
    }
}
