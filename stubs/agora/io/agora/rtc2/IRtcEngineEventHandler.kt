/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.IRtcEngineEventHandler: the callbacks
 * AgoraLivePlayer overrides, each doing nothing by default.
 */
package io.agora.rtc2

abstract class IRtcEngineEventHandler {
    open fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {}
    open fun onUserJoined(uid: Int, elapsed: Int) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
    open fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {}
    open fun onError(err: Int) {}
}
