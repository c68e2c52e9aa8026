/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.video.VideoEncoderConfiguration: the constructor
 * and nested types AgoraLivePlayer uses.
 */
package io.agora.rtc2.video

class VideoEncoderConfiguration(
    val dimensions: VideoDimensions,
    val frameRate: FRAME_RATE,
    val bitrate: Int,
    val orientationMode: ORIENTATION_MODE,
) {
    class VideoDimensions(val width: Int, val height: Int)

    enum class FRAME_RATE { FRAME_RATE_FPS_15 }

    enum class ORIENTATION_MODE { ORIENTATION_MODE_FIXED_PORTRAIT }
}
