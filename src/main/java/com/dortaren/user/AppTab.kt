package com.dortaren.user

import android.os.Bundle
import com.dortaren.user.nav.UserRoutes

/** The bottom-bar tabs of the main screen. */
enum class AppTab(val label: String) {
    HOME("首页"),
    MESSAGE("消息"),
    MINE("我的"),
}

/** Reads and writes the tab that the main route carries. */
object MainTabContract {
    /** The `tab` argument of a main route entry; a missing or unknown value is HOME. */
    fun mainTabRouteTab(args: Bundle?): AppTab =
        AppTab.entries.firstOrNull { it.name.equals(args?.getString("tab"), ignoreCase = true) } ?: AppTab.HOME

    /** The route a back stack entry of [tab] reports as its destination. */
    fun mainTabRoutePattern(tab: AppTab): String = UserRoutes.tabRoute(tab)
}
