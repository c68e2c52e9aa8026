/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.Constants (the served SDK's engine is native and
 * Android-only): the constants AgoraLivePlayer reads.
 */
package io.agora.rtc2

object Constants {
    const val CHANNEL_PROFILE_LIVE_BROADCASTING = 1
    const val CLIENT_ROLE_BROADCASTER = 1
    const val CLIENT_ROLE_AUDIENCE = 2
    const val RENDER_MODE_HIDDEN = 1
}
