/*
 * Stand-in for the Agora RTC SDK's io.agora.rtc2.video.VideoCanvas: a view bound to a uid.
 */
package io.agora.rtc2.video

import android.view.View

class VideoCanvas(val view: View, val renderMode: Int, val uid: Int)
