/*
 * Stateless health rules: callers pass connection state, frame count, elapsed time and recovery
 * flags.
 */
package com.dortaren.core.live

object StreamHealthPolicy {
    const val TICK_MS = 1000L

    /** 已连接但无画面时，判定前的默认宽限时长。 */
    const val CONNECT_NO_FRAME_GRACE_MS = 8_000L

    const val NO_FRAME_MESSAGE = "推流已连接但相机没有画面，请退出重进直播间；若仍不行请重启 App"

    /**
     * 已连接、尚未收到画面，且已持续至少 [graceMs] 时返回 true。
     */
    fun isConnectedButNoFrames(
        connected: Boolean,
        frames: Long,
        elapsedMs: Long,
        graceMs: Long = CONNECT_NO_FRAME_GRACE_MS,
    ): Boolean {
        // With the default grace, connected with 0 frames gives false at 7999 ms and true at 8000
        // ms; any frame gives false.
        if (!connected) return false
        if (frames > 0L) return false
        return elapsedMs >= graceMs
    }

    fun shouldAttemptRecovery(unhealthy: Boolean, streamRecovered: Boolean): Boolean =
        unhealthy && !streamRecovered

    fun shouldGiveUp(unhealthy: Boolean, recoveryExhausted: Boolean): Boolean =
        unhealthy && recoveryExhausted
}
