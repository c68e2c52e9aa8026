/*
 * Holds the signed-in user as a serializable value and can build one from a server profile plus an
 * optional wallet balance. Role and status are private constructor fields that are read through
 * getters, and the role alone decides the start tab.
 */
package com.dortaren.user

import com.dortaren.core.model.UserProfile
import com.dortaren.core.model.WalletBalance
import kotlinx.serialization.Serializable

/** The signed-in user the session carries: the profile plus the wallet balance. */
@Serializable
data class User(
    val id: String,
    val authCode: String? = null,
    val phoneNumber: String = "",
    val nickName: String = "",
    val changedUserName: Boolean = false,
    private val role: String = ROLE_USER,
    private val statusType: String = "NORMAL",
    val avatarUrl: String = "",
    val diamondBalance: Long? = null,
    val freeMinutes: Int = 0,
    val paidMinutes: Int = 0,
    val consumeMode: String = "",
    val giftsReceivedMonth: Long = 0,
) {
    /**
     * role and statusType are private, so these getters are the only way to read them outside the
     * class.
     */
    val userRole: String get() = role
    val status: String get() = statusType

    /** The tab this user starts on; null means the default (HOME). */
    fun defaultStartTab(): AppTab? = if (role.equals(ROLE_CREATOR, ignoreCase = true)) AppTab.MESSAGE else null

    companion object {
        const val ROLE_USER = "USER"
        const val ROLE_CREATOR = "CREATOR"

        /**
         * Only id, phone, nickname, status, avatar and diamond balance are copied over; role stays
         * USER, the other fields keep their defaults, and a null wallet leaves diamondBalance
         * null.
         */
        fun from(profile: UserProfile, wallet: WalletBalance?) = User(
            id = profile.uid,
            phoneNumber = profile.phone,
            nickName = profile.nickname,
            statusType = profile.status,
            avatarUrl = profile.avatar,
            diamondBalance = wallet?.diamondBalance,
        )
    }
}
