/*
 * Gives ExoPlayer an audio sink that always disables float output, AudioTrack playback params and
 * audio offload, whatever the caller asks for. It sizes the AudioTrack buffer as a multiple of
 * media3's default size. The multiplier is fixed once per factory from ActivityManager's low-RAM
 * flag and passed into every BufferSizeProvider the factory builds.
 */
package com.dortaren.core.live

import android.app.ActivityManager
import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.audio.AudioOffloadSupport
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink

/**
 * 渲染器工厂：音频输出关闭 audio offload、float 输出与 AudioTrack 播放参数，
 * 并放大 AudioTrack 缓冲（低内存设备 4 倍，其余 3 倍）。
 */
class AudioSafetyRenderersFactory(context: Context) : DefaultRenderersFactory(context) {

    /**
     * A missing ActivityManager counts as not low-RAM, which gives 3.
     */
    private val bufferMultiplier = run {
        val am = context.getSystemService(ActivityManager::class.java)
        val isLowMem = am?.isLowRamDevice == true
        if (isLowMem) 4 else 3
    }

    /**
     * The enableFloatOutput and enableAudioTrackPlaybackParams arguments are ignored, and both are
     * forced off.
     */
    public override fun buildAudioSink(
        context: Context,
        enableFloatOutput: Boolean,
        enableAudioTrackPlaybackParams: Boolean,
    ): AudioSink = DefaultAudioSink.Builder(context)
        .setEnableFloatOutput(false)
        .setEnableAudioTrackPlaybackParams(false)
        .setAudioOffloadSupportProvider { _, _ -> AudioOffloadSupport.DEFAULT_UNSUPPORTED }
        .setAudioTrackBufferSizeProvider(BufferSizeProvider(bufferMultiplier))
        .build()

    class BufferSizeProvider(private val multiplier: Int) :
        DefaultAudioSink.AudioTrackBufferSizeProvider {

        override fun getBufferSizeInBytes(
            minBufferSizeInBytes: Int,
            encoding: Int,
            outputMode: Int,
            pcmFrameSize: Int,
            sampleRate: Int,
            bitrate: Int,
            maximumEncodedBitrate: Double,
        ): Int {
            val base = DefaultAudioSink.AudioTrackBufferSizeProvider.DEFAULT
                .getBufferSizeInBytes(minBufferSizeInBytes, encoding, outputMode, pcmFrameSize, sampleRate, bitrate, maximumEncodedBitrate)
            // Scales the default size. For example, a default of 20000 bytes becomes 60000
            // normally, or 80000 on a low-RAM device.
            return base * multiplier
        }
    }
}
