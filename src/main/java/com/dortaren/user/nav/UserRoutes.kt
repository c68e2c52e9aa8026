package com.dortaren.user.nav

import android.net.Uri
import com.dortaren.user.AppTab

/** Route strings of MainActivity's NavHost; `{x}` marks an argument. */
object UserRoutes {
    const val SPLASH = "splash"
    const val CHAT_DETAIL = "chat/{userId}"
    const val CALL = "call/{type}/{partnerId}"
    const val LOGIN = "login"
    const val REGISTER = "register"
    const val FAQ = "faq"
    const val SETTINGS = "settings"
    const val AVATAR_PICKER = "avatar_picker"
    const val PARTY_ROOMS = "party_rooms"
    const val PARTY_HOST_SETUP = "party_host_setup"
    const val PARTY_ROOM = "party_room/{roomId}"
    const val NOBLING_LOG = "nobling_log"
    const val AD_REACHED = "ad_reached/{token}"

    /** Every tab shares one destination; the tab itself travels as the `{tab}` argument. */
    @Suppress("UNUSED_PARAMETER")
    fun tabRoute(tab: AppTab): String = "main/{tab}"

    fun forTab(tab: AppTab): String = "main/${tab.name.lowercase()}"

    fun chatDetail(userId: String): String = "chat/$userId"

    fun callRoute(type: String, partnerId: String): String = "call/$type/$partnerId"

    fun partyRoom(roomId: Long): String = "party_room/$roomId"

    fun adReached(token: String): String = "ad_reached/${Uri.encode(token)}"

    /** The token of an in-app ad link (`dortaren://ad?token=…`), or null for any other link. */
    fun adToken(link: String): String? {
        val uri = Uri.parse(link)
        if (uri.scheme != "dortaren" || uri.host != "ad" || !uri.isHierarchical) return null
        return uri.getQueryParameter("token")?.takeIf { it.isNotBlank() }
    }
}
