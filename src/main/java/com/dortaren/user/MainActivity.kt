/*
 * Hosts the app's single Compose navigation graph and stores data from launch intents. onCreate
 * first passes the launch intent to handleIntent, then draws behind transparent system bars. It
 * then builds a tree that exposes the injected SessionManager and two activity-wide picker view
 * models through composition locals, above the NavHost. The graph starts at the splash route,
 * which replaces itself with a tab route picked from the session. Every other screen is reached
 * through navController calls in the route callbacks, and login, register and logout all return to
 * the home tab route. onNewIntent repeats the intent handling for intents that arrive while the
 * activity is running.
 */
package com.dortaren.user

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import channel.ChannelReader
import com.dortaren.core.network.SessionManager
import com.dortaren.user.nav.UserRoutes
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(ComponentActivity::class)
class MainActivity : Hilt_MainActivity() {
    /**
     * Hilt injects this during super.onCreate, so it must not be read before that call.
     */
    @Inject lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the launch intent is handled here; later intents reach handleIntent through
        // onNewIntent.
        handleIntent(intent)
        // Sets the window background before the first Compose frame, so it shows behind the
        // transparent bars from the start.
        window.setBackgroundDrawableResource(R.color.window_background)

        // 沉浸式：内容铺到状态栏和底部手势栏，系统栏透明。
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val transparent = android.graphics.Color.TRANSPARENT
        // SystemBarStyle.dark always gives light bar icons whatever the system theme, and the
        // transparent scrim lets content show through.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(transparent),
            navigationBarStyle = SystemBarStyle.dark(transparent),
        )

        setContent {
          com.dortaren.core.ui.theme.DortaRenTheme {
            androidx.compose.material3.Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.background,
            ) {
                // Composables further down read the same injected SessionManager through
                // LocalSessionManager instead of taking it as a parameter.
                CompositionLocalProvider(LocalSessionManager provides sessionManager) {

                    val navController = rememberNavController()
                    // At this level hiltViewModel() is owned by the activity, not by a back stack
                    // entry, so both picker view models outlive single destinations and are shared
                    // through the locals below.
                    val avatarPickerVm: AvatarPickerViewModel = hiltViewModel()
                    val callPickerVm: CallPickerViewModel = hiltViewModel()
            CompositionLocalProvider(LocalAvatarPickerVm provides avatarPickerVm) {
            CompositionLocalProvider(LocalCallPickerVm provides callPickerVm) {
            // Held above the NavHost so the value survives moving between tab entries;
            // MainScaffold reads it and writes it back through onForcingTabs.
            var forcingTabs by remember { mutableStateOf(false) }
            NavHost(navController = navController, startDestination = UserRoutes.SPLASH) {
                composable(UserRoutes.SPLASH) {
                    // When logged in with a User in the session, the target is that user's
                    // defaultStartTab(). A logged-out session, a non-User object or a null tab all
                    // fall back to HOME.
                    SplashScreen(onFinish = {
                        val target = if (sessionManager.isLoggedIn) {
                            sessionManager.getUser()?.defaultStartTab()
                                ?: AppTab.HOME
                        } else {
                            AppTab.HOME
                        }
                        navController.navigate(UserRoutes.forTab(target)) {
                            // Removing splash from the back stack means back from the first tab
                            // leaves the app instead of showing splash again.
                            popUpTo(UserRoutes.SPLASH) { inclusive = true }
                        }
                    })
                }

                // This registration does not fix which tab is shown: the selected tab is read back
                // from the "tab" argument through MainTabContract.
                composable(route = UserRoutes.tabRoute(AppTab.HOME), arguments = listOf(
                    navArgument("tab") { type = NavType.StringType }
                )) { entry ->
                    val args = entry.arguments
                    val selectedTab = MainTabContract.mainTabRouteTab(args)
                    // Keyed on the tab, so a tab change disposes the old effect before running the
                    // new one. For example, going from HOME to another tab runs onDispose for
                    // HOME, which calls resumeForeground, and the new key triggers no pause.
                    // Landing on HOME calls pauseLive.
                    DisposableEffect(selectedTab) {
                        if (selectedTab == AppTab.HOME) {
                            com.dortaren.core.live.LivePlayer.pauseLive()
                        }
                        onDispose {
                            if (selectedTab == AppTab.HOME) {
                                com.dortaren.core.live.LivePlayer.resumeForeground()
                            }
                        }
                    }

                    // Here hiltViewModel() is owned by this back stack entry, so the HomeViewModel
                    // is cleared when the entry is popped.
                    val vm: com.dortaren.user.ui.home.HomeViewModel = hiltViewModel()
                    // True only while the top entry's route string equals the route pattern for
                    // this tab. Pushing chat detail or any other screen on top makes it false.
                    val isActive = navController.currentBackStackEntryAsState().value?.destination?.route == MainTabContract.mainTabRoutePattern(selectedTab)

                    MainScaffold(
                        selectedTab = selectedTab,
                        forcingTabs = forcingTabs,
                        onForcingTabs = { forcingTabs = it },
                        navController = navController,
                        sessionManager = sessionManager,
                        vm = vm,
                        homeActive = isActive,
                        homeListState = LocalHomeListState.current,
                    )
                }
                // A missing userId becomes an empty string rather than failing. Starting a call
                // pushes the call route on top of chat.
                composable(UserRoutes.CHAT_DETAIL,
                    arguments = listOf(navArgument("userId") { type = NavType.StringType }),
                ) { entry ->
                    val userId = entry.arguments?.getString("userId") ?: ""
                    com.dortaren.user.ui.chat.ChatDetailPage(
                        userId = userId,
                        onBack = { navController.popBackStack() },
                        onStartCall = { cType, cPartnerId ->
                            navController.navigate(UserRoutes.callRoute(cType, cPartnerId))
                        },
                    )
                }
                // On success this route only switches the session; the login callback itself
                // triggers no navigation.
                composable(UserRoutes.LOGIN) {
                    LoginScreen(
                        onLoginSuccess = { fresh ->
                            sessionManager.switchSession(fresh.token, fresh.user)
                        },
                        onRegister = {
                            navController.navigate(UserRoutes.REGISTER) {
                                // Popping the screen being left means swapping between login and
                                // register replaces the entry instead of stacking. Going login →
                                // register → login leaves a single entry.
                                popUpTo(UserRoutes.LOGIN) { inclusive = true }
                            }
                        },
                        onBack = {
                            navController.navigate(UserRoutes.forTab(AppTab.HOME)) {
                                // Backing out of login goes to the home tab and removes login, so
                                // it cannot be reached again with back.
                                popUpTo(UserRoutes.LOGIN) { inclusive = true }
                            }
                        }
                    )
                }
                composable(UserRoutes.REGISTER) {
                    RegisterScreen(
                        onRegisterSuccess = { fresh ->
                            sessionManager.switchSession(fresh.token, fresh.user)
                        },
                        onLogin = {
                            navController.navigate(UserRoutes.LOGIN) {
                                popUpTo(UserRoutes.REGISTER) { inclusive = true }
                            }
                        },
                        onBack = {
                            navController.navigate(UserRoutes.forTab(AppTab.HOME)) {
                                // Same as in login: leaving register for home removes register
                                // from the stack.
                                popUpTo(UserRoutes.REGISTER) { inclusive = true }
                            }
                        }
                    )
                }
                composable(UserRoutes.FAQ) {
                    FaqPage(onBack = { navController.popBackStack() })
                }
                composable(UserRoutes.SETTINGS) {
                    SettingsPage(
                        onBack = { navController.popBackStack() },
                        onLogout = {
                            navController.navigate(UserRoutes.forTab(AppTab.HOME)) {
                                // Pops up to and including the existing home tab entry, then
                                // pushes a fresh one. [home, settings] becomes [home] with a new
                                // entry and a new HomeViewModel.
                                popUpTo(UserRoutes.tabRoute(AppTab.HOME)) { inclusive = true }
                            }
                        },
                        onOpenFaq = { navController.navigate(UserRoutes.FAQ) },
                    )
                }
                composable(UserRoutes.AVATAR_PICKER) {
                    // A change updates the owned-avatar list first and the session user second. If
                    // the session user is not a User, the list change stays but syncUser is
                    // skipped. While copying the user, a null authCode becomes an empty string and
                    // a null diamondBalance becomes 0.
                    com.dortaren.user.ui.me.AvatarPickerScreen(
                        avatarLibrary =
                        emptyList(),
                        ownedAvatars = sessionManager.ownedAvatars,
                        onAvatarChanged = { previewUrl ->
                            sessionManager.replaceOwnedAvatars(
                                sessionManager.ownedAvatars.map {
                                    // Every earlier selection is cleared and one entry with id
                                    // "selected" is appended, so exactly one item is selected.
                                    // [a(selected), b] becomes [a, b, selected(previewUrl)].
                                    if (it.selected) it.copy(selected = false) else it
                                } + com.dortaren.user.data.remote.OwnedAvatar(
                                    id = "selected",
                                    avatarUrl = previewUrl,
                                    selected = true,
                                )
                            )
                            // 本地用 session 中的 baseUser 乐观更新 avatar
                            val baseUser = sessionManager.getUser()?.let { u ->
                                User(
                                    id = u.id,
                                    authCode = u.authCode ?: "",
                                    phoneNumber = u.phoneNumber,
                                    nickName = u.nickName,
                                    changedUserName = u.changedUserName,
                                    role = u.userRole,
                                    statusType = u.status,
                                    avatarUrl = previewUrl,
                                    diamondBalance = u.diamondBalance ?: 0,
                                    freeMinutes = u.freeMinutes,
                                    paidMinutes = u.paidMinutes,
                                    consumeMode = u.consumeMode,
                                    giftsReceivedMonth = u.giftsReceivedMonth,
                                )
                            } ?: return@AvatarPickerScreen
                            sessionManager.syncUser(baseUser)
                        },
                        onBack = { navController.popBackStack() },
                    )
                }
                composable(
                    route = UserRoutes.CALL,
                    arguments = listOf(
                        navArgument("type") { type = NavType.StringType },
                        navArgument("partnerId") { type = NavType.StringType },
                    ),
                ) { entry ->
                    val type = entry.arguments?.getString("type") ?: "video"
                    // A missing type falls back to "video". Finishing a call ignores the three
                    // result values and just pops back.
                    CallScreen(
                        initialCallType = type,
                        onCallComplete = { _, _, _ ->
                            navController.popBackStack()
                        },
                    )
                }
                composable(UserRoutes.PARTY_ROOMS) {
                    com.dortaren.user.ui.live.PartyRoomsScreen(
                        onOpenRoom = { navController.navigate(UserRoutes.partyRoom(it)) },
                        onBack = { navController.popBackStack() },
                    )
                }
                composable(UserRoutes.PARTY_HOST_SETUP) {
                    com.dortaren.user.ui.live.HostSetupScreen(
                        onLaunched = { roomId ->
                            navController.navigate(UserRoutes.partyRoom(roomId)) {
                                // Setup is dropped once the room opens, so back from the room
                                // skips the setup screen.
                                popUpTo(UserRoutes.PARTY_HOST_SETUP) { inclusive = true }
                            }
                        },
                        onBack = { navController.popBackStack() },
                    )
                }
                composable(
                    route = UserRoutes.PARTY_ROOM,
                    arguments = listOf(navArgument("roomId") { type = NavType.LongType }),
                ) {
                    com.dortaren.user.ui.live.PartyRoomScreen(
                        onBack = { navController.popBackStack() },
                        onKicked = {
                            if (!navController.popBackStack(UserRoutes.PARTY_ROOMS, inclusive = false)) navController.popBackStack()
                        },
                    )
                }
                composable(UserRoutes.NOBLING_LOG) {
                    com.dortaren.user.ui.wallet.NoblingLogScreen(
                        onBack = { navController.popBackStack() },
                    )
                }
                composable(
                    route = UserRoutes.AD_REACHED,
                    arguments = listOf(navArgument("token") { type = NavType.StringType }),
                ) { entry ->
                    com.dortaren.user.ad.AdReachedRoute(
                        token = entry.arguments?.getString("token").orEmpty(),
                        onBack = { navController.popBackStack() },
                    )
                }
                }
                }
            }
                }
            }
          }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes getIntent() return the newest intent before it is handled.
        setIntent(intent)
        handleIntent(intent)
    }

    fun handleIntent(intent: Intent?) {
        val uri = intent?.data
        if (uri != null && uri.scheme == "dortaren" && uri.host == "invite") {
            val code = uri.getQueryParameter("code")?.trim()
            if (!code.isNullOrEmpty()) {
                // apply() updates the in-memory prefs at once and writes to disk in the
                // background.
                getSharedPreferences("dortaren_invite", MODE_PRIVATE).edit()
                    .putString("code", code)
                    .putLong("captured_at", System.currentTimeMillis())
                    .apply()
            }
            return
        }
        // 非邀请深链：首次启动把渠道码绑到该设备（仅未绑过时有效）
        if (boundChannelCode(this).isEmpty()) {
            // When read returns null nothing is bound, and the bound code stays empty, so the next
            // non-invite intent tries again.
            ChannelReader.read(this)?.let { bindChannelCode(this, it) }
        }
    }
}
