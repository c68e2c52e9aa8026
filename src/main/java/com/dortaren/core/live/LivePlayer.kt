/*
 * Defines one contract for playback back ends: CDN players implement play, RTC players override
 * playRtc, and both report through isPlaying and isReady and free resources in release.
 */
package com.dortaren.core.live

import com.dortaren.core.model.RtcJoin

/**
 * 统一播放器接口。CDN 拉流走 [play]；声网 RTC 进房走 [playRtc]（默认不支持）。
 */
interface LivePlayer {
    fun init()
    /** 播放直播拉流地址。 */
    fun play(url: String)
    fun stop()
    fun pause()
    fun resume()
    /** 播放器音量 0..100。 */
    fun setVolume(volume: Int)
    val isPlaying: Boolean

    /** 播放器是否已就绪。 */
    val isReady: Boolean
    /** 直接释放底层资源。 */
    fun release()

    /**
     * 声网 RTC 进房拉流。默认不支持，抛出 UnsupportedOperationException。
     */
    fun playRtc(rtc: RtcJoin) {
        throw UnsupportedOperationException("当前播放器实现不支持 RTC")
    }

    /** 应用的直播播放器：[LivePlayerRouter.init] 登记自己，页面切换时暂停/恢复它。 */
    companion object {
        @Volatile
        private var app: LivePlayer? = null

        fun register(player: LivePlayer) { app = player }

        fun pauseLive() { app?.pause() }

        fun resumeForeground() { app?.resume() }
    }
}
