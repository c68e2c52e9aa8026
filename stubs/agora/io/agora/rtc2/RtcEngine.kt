/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngine (its engine is native, Android-only and
 * needs Agora's RTC service): one engine at a time, calls answer 0 (success). Joining a channel
 * reports onJoinChannelSuccess to the handler, and for an audience the channel's broadcaster
 * (uid [BROADCASTER_UID]) through onUserJoined, as the service would.
 */
package io.agora.rtc2

import android.content.Context
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class RtcEngine private constructor(private val handler: IRtcEngineEventHandler?) {

    fun enableVideo(): Int = 0

    fun setVideoEncoderConfiguration(config: VideoEncoderConfiguration): Int = 0

    fun joinChannelWithUserAccount(token: String, channel: String, account: String, options: ChannelMediaOptions): Int {
        handler?.onJoinChannelSuccess(channel, account.hashCode(), 0)
        if (options.clientRoleType == Constants.CLIENT_ROLE_AUDIENCE) handler?.onUserJoined(BROADCASTER_UID, 0)
        return 0
    }

    fun leaveChannel(): Int = 0

    fun muteLocalAudioStream(muted: Boolean): Int = 0

    fun muteAllRemoteAudioStreams(muted: Boolean): Int = 0

    fun adjustPlaybackSignalVolume(volume: Int): Int = 0

    fun setupLocalVideo(canvas: VideoCanvas): Int = 0

    fun startPreview(): Int = 0

    fun setupRemoteVideo(canvas: VideoCanvas): Int = 0

    companion object {
        const val BROADCASTER_UID = 1
        private var instance: RtcEngine? = null

        /** Throws, as the SDK does, when the appId is blank. */
        @JvmStatic
        fun create(config: RtcEngineConfig): RtcEngine {
            require(!config.mAppId.isNullOrBlank()) { "invalid appId" }
            return instance ?: RtcEngine(config.mEventHandler).also { instance = it }
        }

        @JvmStatic
        fun create(context: Context, appId: String, handler: IRtcEngineEventHandler): RtcEngine =
            create(RtcEngineConfig().apply { mContext = context; mAppId = appId; mEventHandler = handler })

        @JvmStatic
        fun destroy() { instance = null }
    }
}
