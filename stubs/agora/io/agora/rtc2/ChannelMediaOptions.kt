/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.ChannelMediaOptions: the join options
 * AgoraLivePlayer sets.
 */
package io.agora.rtc2

class ChannelMediaOptions {
    var clientRoleType: Int? = null
    var autoSubscribeAudio: Boolean? = null
    var autoSubscribeVideo: Boolean? = null
    var publishCameraTrack: Boolean? = null
    var publishMicrophoneTrack: Boolean? = null
}
