/*
 * Draws the main screen: a bottom bar with one item per AppTab, the selected tab's body, and the
 * session and update dialogs above it. A tab tap navigates through the NavController and raises
 * forcingTabs through the caller. Further taps are ignored until selectedTab changes and the
 * LaunchedEffect lowers the flag. Home reloads whenever homeActive turns true, message and mine
 * show a login prompt without a session, and the update check runs at most once per process
 * through the file-level updateChecked flag.
 */
package com.dortaren.user

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.dortaren.core.network.SessionEvents
import com.dortaren.core.network.SessionManager
import com.dortaren.core.ui.component.LxGlyphs
import com.dortaren.core.ui.component.SessionExpiryDialog
import com.dortaren.core.update.AppUpdateChecker
import com.dortaren.core.update.AppUpdateDialog
import com.dortaren.core.update.AppVersionInfo
import com.dortaren.core.util.Formatter
import com.dortaren.core.util.openExternalUrl
import com.dortaren.user.nav.UserRoutes
import com.dortaren.user.ui.chat.ContactViewModel
import com.dortaren.user.ui.home.HomeViewModel
import com.dortaren.user.ui.live.RoomRow

/**
 * The update check compares against this. A server latestVersionCode of 86 shows the dialog, while
 * 85 or lower shows nothing.
 */
internal const val APP_VERSION_CODE = 85

/** The update check runs once per process, not once per tab entry. */
private var updateChecked = false

/** The main screen: the selected tab above a bottom bar of [AppTab]s, and the app-wide dialogs. */
@Composable
fun MainScaffold(
    selectedTab: AppTab,
    forcingTabs: Boolean,
    onForcingTabs: (Boolean) -> Unit,
    navController: NavController,
    sessionManager: SessionManager,
    vm: HomeViewModel,
    homeActive: Boolean,
    homeListState: LazyListState,
) {
    // A tab switch is done once the new tab shows.
    LaunchedEffect(selectedTab) { if (forcingTabs) onForcingTabs(false) }
    // The inner padding Scaffold supplies is applied to the Column below, so tab content isn't
    // drawn under the navigation bar.
    Scaffold(
        bottomBar = {
            NavigationBar {
                // The bar follows the declaration order of AppTab.entries.
                AppTab.entries.forEach { tab ->
                    NavigationBarItem(
                        selected = tab == selectedTab,
                        onClick = {
                            if (!forcingTabs && tab != selectedTab) {
                                // The flag is raised before navigating, so a second tap before the
                                // new tab shows fails the check above. It is cleared only by the
                                // LaunchedEffect keyed on selectedTab.
                                onForcingTabs(true)
                                navController.navigate(UserRoutes.forTab(tab)) {
                                    // With inclusive, the target tab's own route entry is popped
                                    // along with everything above it, if it is on the back stack.
                                    // Repeated switches to a tab therefore leave one copy of it
                                    // rather than a stack of them.
                                    popUpTo(UserRoutes.tabRoute(tab)) { inclusive = true }
                                }
                            }
                        },
                        icon = { Icon(tab.glyph(), contentDescription = null) },
                        label = { Text(tab.label) },
                    )
                }
            }
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            // The when covers all three AppTab values, so adding a tab requires a branch here and
            // one in glyph().
            when (selectedTab) {
                AppTab.HOME -> HomeTab(navController, vm, homeActive, homeListState)
                AppTab.MESSAGE -> MessageTab(navController, sessionManager)
                AppTab.MINE -> MineTab(navController, sessionManager)
            }
        }
    }
    SessionDialogs(navController, sessionManager)
    UpdateCheck()
}

private fun AppTab.glyph() = when (this) {
    AppTab.HOME -> LxGlyphs.Sparkle
    AppTab.MESSAGE -> LxGlyphs.Chat
    AppTab.MINE -> LxGlyphs.Diamond
}

@Composable
private fun HomeTab(navController: NavController, vm: HomeViewModel, homeActive: Boolean, listState: LazyListState) {
    val context = LocalContext.current
    val state by vm.state.collectAsState()
    // Loads on first show and again each time the home tab becomes the top screen again.
    LaunchedEffect(homeActive) { if (homeActive) vm.load() }
    // The list state comes from the caller, so the scroll position outlives this composable.
    LazyColumn(Modifier.fillMaxSize(), state = listState) {
        item {
            Row(Modifier.padding(16.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                Button(onClick = { navController.navigate(UserRoutes.PARTY_ROOMS) }) { Text("派对房") }
                Button(onClick = { navController.navigate(UserRoutes.PARTY_HOST_SETUP) }) { Text("我要开播") }
            }
        }
        items(state.banner) { item ->
            Column(
                Modifier.fillMaxWidth().clickable {
                    // A link that yields an ad token stays in the app on the ad route. Any other
                    // link, including one that yields null, opens outside the app.
                    val token = UserRoutes.adToken(item.linkUrl)
                    if (token != null) {
                        navController.navigate(UserRoutes.adReached(token))
                    } else {
                        openExternalUrl(context, item.linkUrl)
                    }
                }.padding(16.dp),
            ) {
                Text(item.title)
                if (item.subtitle.isNotBlank()) Text(item.subtitle)
            }
        }
        state.error?.let { item { Text(it, Modifier.padding(16.dp)) } }
        // The empty text shows only after loading has finished without an error. It doesn't flash
        // during a load, and it doesn't sit next to an error message.
        if (state.rooms.isEmpty() && !state.loading && state.error == null) {
            item { Text("暂无直播", Modifier.padding(16.dp)) }
        }
        items(state.rooms) { room ->
            RoomRow(room, { navController.navigate(UserRoutes.partyRoom(it)) }, Modifier.padding(16.dp))
        }
    }
}

@Composable
private fun MessageTab(navController: NavController, sessionManager: SessionManager) {
    if (!sessionManager.isLoggedIn) {
        LoginPrompt(navController)
        return
    }
    // The view model is requested only past the login check, so no ContactViewModel is created
    // without a session.
    val vm: ContactViewModel = hiltViewModel()
    val contacts by vm.contacts.collectAsState()
    val error by vm.error.collectAsState()
    // Contacts load once each time the tab enters composition.
    LaunchedEffect(Unit) { vm.load() }
    LazyColumn(Modifier.fillMaxSize()) {
        error?.let { item { Text(it, Modifier.padding(16.dp)) } }
        // An error already explains an empty list, so the empty text is shown only when there is
        // no error.
        if (contacts.isEmpty() && error == null) item { Text("暂无联系人", Modifier.padding(16.dp)) }
        items(contacts) { user ->
            Text(
                user.nickname.ifBlank { user.uid },
                Modifier.fillMaxWidth().clickable { navController.navigate(UserRoutes.chatDetail(user.uid)) }.padding(16.dp),
            )
        }
    }
}

@Composable
private fun MineTab(navController: NavController, sessionManager: SessionManager) {
    val user = sessionManager.getUser()
    // A session that reports logged in but has no stored user still gets the prompt, because the
    // profile needs user fields.
    if (!sessionManager.isLoggedIn || user == null) {
        LoginPrompt(navController)
        return
    }
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(
            Modifier.clickable { navController.navigate(UserRoutes.AVATAR_PICKER) },
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            AsyncImage(model = user.avatarUrl, contentDescription = "头像", modifier = Modifier.size(56.dp).clip(CircleShape))
            Column {
                Text(user.nickName.ifBlank { user.id })
                // A null balance is shown as 0.
                Text("钻石 ${Formatter.diamonds(user.diamondBalance ?: 0)}")
            }
        }
        Text("贵族记录", Modifier.fillMaxWidth().clickable { navController.navigate(UserRoutes.NOBLING_LOG) }.padding(vertical = 12.dp))
        Text("设置", Modifier.fillMaxWidth().clickable { navController.navigate(UserRoutes.SETTINGS) }.padding(vertical = 12.dp))
    }
}

@Composable
private fun LoginPrompt(navController: NavController) {
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("登录后查看更多")
        Button(onClick = { navController.navigate(UserRoutes.LOGIN) }) { Text("登录") }
    }
}

@Composable
private fun SessionDialogs(navController: NavController, sessionManager: SessionManager) {
    val expired by SessionEvents.expired.collectAsState()
    val disabled by SessionEvents.accountDisabled.collectAsState()
    // The expiry dialog takes priority; the disabled dialog is considered only when the expiry
    // dialog isn't shown.
    if (SessionEvents.shouldShowDialog(expired, sessionManager.isLoggedIn)) {
        SessionExpiryDialog(onRelogin = {
            SessionEvents.dismiss()
            navController.navigate(UserRoutes.LOGIN)
        })
    } else if (SessionEvents.shouldShowDisabledDialog(disabled, sessionManager.isLoggedIn)) {
        // onDismissRequest does nothing, so back or an outside tap can't close the dialog. Only
        // the button clears it through dismissAccountDisabled.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = { TextButton(onClick = { SessionEvents.dismissAccountDisabled() }) { Text("知道了") } },
            title = { Text("账号已被禁用") },
            text = { Text("该账号已被禁用，如有疑问请联系客服。") },
        )
    }
}

@Composable
private fun UpdateCheck() {
    var info by remember { mutableStateOf<AppVersionInfo?>(null) }
    LaunchedEffect(Unit) {
        // The flag is set before the network call, so re-entering the screen while the check is
        // still running starts no second check. A failed or empty check isn't retried in this
        // process.
        if (updateChecked) return@LaunchedEffect
        updateChecked = true
        // A null result, or one whose latestVersionCode isn't above APP_VERSION_CODE, leaves info
        // null and shows no dialog.
        info = AppUpdateChecker.check("user")?.takeIf { it.latestVersionCode > APP_VERSION_CODE }
    }
    // Dismissing sets info to null, which removes the dialog on the next recomposition.
    info?.let { AppUpdateDialog(it, APP_VERSION_CODE) { info = null } }
}
