/*
 * Contract for a live push session: setup, pushing under a key, teardown, and capture controls.
 */
package com.dortaren.core.live

interface LivePublisher {
    fun init()

    fun startPush(key: String)

    fun stopPush()

    /**
     * The default stopPush with a flag delegates to plain stopPush.
     */
    fun stopPush(reset: Boolean) {
        stopPush()
    }

    fun release()

    val isReady: Boolean

    fun switchCamera()

    fun setMuted(muted: Boolean)

    fun setBeauty(level: Int)
}
