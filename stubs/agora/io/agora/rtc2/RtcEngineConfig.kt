/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.RtcEngineConfig: the fields AgoraLivePlayer fills.
 */
package io.agora.rtc2

import android.content.Context

class RtcEngineConfig {
    @JvmField var mContext: Context? = null
    @JvmField var mAppId: String? = null
    @JvmField var mEventHandler: IRtcEngineEventHandler? = null
    @JvmField var mChannelProfile: Int = 0
    @JvmField var mNativeLibPath: String? = null
}
