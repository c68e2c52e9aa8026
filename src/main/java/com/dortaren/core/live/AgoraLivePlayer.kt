/*
 * Plays or publishes a live stream by joining an Agora RTC channel. playRtc gets an engine from
 * ensureEngine, joins with the role and account from RtcJoin, and reports failures through
 * errorMessage. The single event handler updates joined, remoteUid, buffering and errorMessage as
 * the engine calls back. createView keeps one SurfaceView, which bindLocal or bindRemote attach to
 * the engine, and it works whether the view or the remote user arrives first. release destroys the
 * engine, and a later init or playRtc rebuilds it.
 */
package com.dortaren.core.live

import android.content.Context
import android.os.Build
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.dortaren.core.model.RtcJoin
import dagger.hilt.android.qualifiers.ApplicationContext
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * 声网（Agora）RTC 播放器。按频道进房拉流，由 [playRtc] 进入；不支持 CDN 地址。
 * 引擎实例缓存，appId 变化时销毁重建。
 */
@Singleton
class AgoraLivePlayer @Inject constructor(
    @ApplicationContext private val context: Context,
) : LivePlayer, LiveViewProvider, LivePlaybackStatus {

    /**
     * This is null until ensureEngine succeeds, and null again after release or an appId switch.
     * isReady reads it.
     */
    private var engine: RtcEngine? = null
    private var view: SurfaceView? = null
    /**
     * This is the appId the current engine was built with. ensureEngine compares against it to
     * decide between reuse and rebuild.
     */
    private var appId: String = ""
    /**
     * onJoinChannelSuccess sets this and stop and release clear it. Combined with muted, it yields
     * isPlaying.
     */
    private var joined = false
    private var muted = false
    /**
     * This is the uid of the remote user to render, with 0 meaning none. createView and the
     * surface callback only bind when it is nonzero.
     */
    private var remoteUid = 0
    private val _errorMessage = MutableStateFlow<String?>(null)
    override val errorMessage: StateFlow<String?> = _errorMessage
    private val _buffering = MutableStateFlow(false)
    override val buffering: StateFlow<Boolean> = _buffering

    /** 引擎创建失败原因文案（appId 长度/ABI），报到 errorMessage 方便排障。 */
    private var createFailure: String? = null

    /**
     * One handler instance goes to every engine ensureEngine creates, so callbacks write into this
     * player's state whichever creation path succeeded.
     */
    private val handler = object : IRtcEngineEventHandler() {
        override fun onJoinChannelSuccess(channel: String, uid: Int, elapsed: Int) {
            joined = true
            _errorMessage.value = null
            _buffering.value = false
        }

        override fun onUserJoined(uid: Int, elapsed: Int) {
            // The latest joiner becomes the remote to render. If a view exists it is bound now;
            // otherwise createView binds it later.
            remoteUid = uid
            view?.let { bindRemote(it, uid) }
        }

        /** 对端离开 → 重新进入缓冲态。 */
        override fun onUserOffline(uid: Int, reason: Int) {
            // Only the tracked remote leaving resets state. Another user's departure leaves
            // remoteUid and buffering unchanged.
            if (uid == remoteUid) {
                remoteUid = 0
                _buffering.value = true
            }
        }

        /**
         * 对端视频状态 STOPPED(0) / STARTING(1) 视为缓冲中，其余状态结束缓冲。
         */
        override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) {
            // The state applies regardless of uid, so any remote user's video change updates
            // buffering. For example, state 2 ends buffering.
            _buffering.value = when (state) {
                0, 1 -> true
                else -> false
            }
        }

        override fun onError(err: Int) {
            _errorMessage.value = "RTC 错误码 $err"
            _buffering.value = false
        }
    }

    /**
     * Returns the cached engine or builds one, and a blank argument keeps the engine's existing
     * appId. For example, with an engine built for A, ensureEngine("B") destroys it and builds for
     * B, while a blank argument returns the A engine.
     */
    private fun ensureEngine(explicitAppId: String = appId): RtcEngine? {
        engine?.let { current ->
            if (explicitAppId.isBlank() || explicitAppId == appId) {
                return current
            }
            // appId 变了：旧引擎不能复用，销毁重建。
            RtcEngine.destroy()
            engine = null
        }
        // Falls back to the stored appId when none is given. This is how init reuses the appId of
        // the last successful build.
        val desiredAppId = explicitAppId.ifBlank { appId }

        // 依次尝试以下方式创建引擎（任一成功即用），每一步抛出的任何 Throwable 都吞掉：
        // 1. RtcEngineConfig（不指定 mNativeLibPath）
        // 2. RtcEngineConfig + 空字符串 mNativeLibPath
        // 3. RtcEngineConfig + context.applicationInfo.nativeLibraryDir
        // 4. RtcEngine.create(context, appId, handler)（无 config 重载）
        val created = runCatching { RtcEngine.create(configWith(desiredAppId)) }.getOrNull()
            ?: runCatching { RtcEngine.create(configWith(desiredAppId, nativeLibPath = "")) }.getOrNull()
            ?: runCatching { context.applicationInfo.nativeLibraryDir }.getOrNull().let { nativeLibDir ->
                if (!nativeLibDir.isNullOrBlank()) {
                    // This is only tried when the native library directory is known and non-blank.
                    // Otherwise the chain moves straight to the context-based overload.
                    runCatching { RtcEngine.create(configWith(desiredAppId, nativeLibDir)) }.getOrNull()
                } else {
                    null
                }
            }
            ?: runCatching { RtcEngine.create(context, desiredAppId, handler) }.getOrNull()
            ?: run {
                // Records the reason for playRtc to show and returns without touching engine or
                // appId. The next call retries creation from scratch.
                createFailure = "实时直播引擎初始化失败（appId 长度 ${desiredAppId.length}，" +
                    "ABI ${Build.SUPPORTED_ABIS.joinToString(",")}），请稍后重试或联系客服"
                return null
            }
        // Video setup failures are swallowed, so an engine that was created is still cached and
        // used.
        runCatching { created.enableVideo() }
        // 固定竖屏 720x1280 / 15fps / 1500kbps。
        runCatching {
            created.setVideoEncoderConfiguration(
                VideoEncoderConfiguration(
                    VideoEncoderConfiguration.VideoDimensions(720, 1280),
                    VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                    1500,
                    VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT,
                )
            )
        }
        // appId and engine are assigned only after creation succeeds, which keeps the reuse check
        // at the top consistent with the live engine.
        appId = desiredAppId
        engine = created
        return created
    }

    /** 构造直播场景的 RtcEngineConfig；nativeLibPath 为 null 时不设置。 */
    private fun configWith(mAppId: String, nativeLibPath: String? = null): RtcEngineConfig {
        val cfg = RtcEngineConfig()
        cfg.mContext = context
        cfg.mAppId = mAppId
        cfg.mEventHandler = handler
        // Uses the live-broadcasting profile, which matches the broadcaster and audience client
        // roles chosen in playRtc.
        cfg.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        // A null path leaves the config field at its SDK default, while the second attempt sets an
        // empty path explicitly.
        if (nativeLibPath != null) cfg.mNativeLibPath = nativeLibPath
        return cfg
    }

    /**
     * Builds the engine with the stored appId, or does nothing when one is already cached.
     */
    override fun init() {
        ensureEngine()
    }

    /**
     * 进房拉流。失败落入 [errorMessage]。
     */
    override fun playRtc(rtc: RtcJoin) {
        // Every join starts out buffering with no remote, so createView does not rebind a uid from
        // the previous channel.
        _buffering.value = true
        _errorMessage.value = null
        remoteUid = 0
        // Passing rtc.appId switches engines when this channel uses a different appId.
        val e = ensureEngine(rtc.appId)
        if (e == null) {
            // createFailure 由 ensureEngine 填入（appId 长度/ABI）。
            _errorMessage.value = createFailure ?: "实时直播引擎初始化失败"
            _buffering.value = false
            return
        }
        val opts = ChannelMediaOptions().apply {
            // 发布者为主播角色，否则为观众。
            clientRoleType = if (rtc.isPublisher) {
                Constants.CLIENT_ROLE_BROADCASTER
            } else {
                Constants.CLIENT_ROLE_AUDIENCE
            }
            autoSubscribeAudio = true
            autoSubscribeVideo = true
            publishCameraTrack = rtc.isPublisher
            publishMicrophoneTrack = rtc.isPublisher
        }
        // A join can fail by throwing or by returning a nonzero code. Both paths are checked, and
        // each ends buffering with its own message.
        val joinResult = runCatching {
            e.joinChannelWithUserAccount(rtc.token, rtc.channel, rtc.account, opts)
        }
        joinResult.exceptionOrNull()?.let { ex ->
            // 透出原异常类型与信息，方便定位进房失败原因。
            _errorMessage.value = "进房失败（${ex.javaClass.simpleName}: ${ex.message ?: "无详细信息"}）"
            _buffering.value = false
            return
        }
        // This cannot throw, because the failure case already returned above.
        val code = joinResult.getOrThrow()
        if (code != 0) {
            _errorMessage.value = "进房失败（错误码 $code）"
            _buffering.value = false
            return
        }
        // A publisher shows its own camera preview when a view exists. An audience waits for
        // onUserJoined to bind remote video.
        if (rtc.isPublisher) view?.let { bindLocal(it) }
        // 拉流端：buffering 由 onRemoteVideoStateChanged 更新。
    }

    /**
     * Leaves the channel but keeps the engine and view for the next playRtc.
     */
    override fun stop() {
        joined = false
        remoteUid = 0
        engine?.leaveChannel()
        _buffering.value = false
    }

    override fun pause() {
        // Mutes the local and the remote audio streams and marks muted, which makes isPlaying false
        // until resume.
        engine?.muteLocalAudioStream(true)
        engine?.muteAllRemoteAudioStreams(true)
        muted = true
    }

    override fun resume() {
        engine?.muteLocalAudioStream(false)
        engine?.muteAllRemoteAudioStreams(false)
        muted = false
    }

    override fun setVolume(volume: Int) {
        // 调整远端音频的播放增益，限制在 0..100。
        engine?.adjustPlaybackSignalVolume(volume.coerceIn(0, 100))
    }

    override val isPlaying: Boolean get() = joined && !muted
    override val isReady: Boolean get() = engine != null

    /**
     * Clears the view, leaves the channel and destroys the engine. destroy is called only when an
     * engine exists.
     */
    override fun release() {
        view = null
        joined = false
        engine?.leaveChannel()
        if (engine != null) RtcEngine.destroy()
        engine = null
    }

    override fun play(url: String) {
        // 声网播放器不支持 CDN 地址，需走 playRtc。
        throw UnsupportedOperationException("AgoraLivePlayer 不支持 CDN 地址，请走 playRtc()")
    }

    override fun createView(context: Context): View {
        // Reuses the single SurfaceView across calls and detaches it from any previous parent, so
        // a new container can add it.
        val sv = view ?: SurfaceView(context).also { view = it }
        (sv.parent as? ViewGroup)?.removeView(sv)
        // 视图重建 → 远端若已到达，重新绑渲染目标。
        if (remoteUid != 0) bindRemote(sv, remoteUid)
        return sv
    }

    /** 释放对 SurfaceView 的引用；下次 createView 时重新创建。 */
    override fun releaseView() {
        // Leaves the engine and channel untouched. Later onUserJoined callbacks skip binding until
        // createView supplies a view again.
        view = null
    }

    private fun bindLocal(sv: SurfaceView) {
        // The canvas uses uid 0 for the local user with hidden (crop-to-fill) rendering. The
        // preview starts after the canvas is set.
        engine?.setupLocalVideo(VideoCanvas(sv, Constants.RENDER_MODE_HIDDEN, 0))
        engine?.startPreview()
    }

    private fun bindRemote(sv: SurfaceView, uid: Int) {
        // 每个 SurfaceView 只挂一次回调：surface 重新创建时再绑一次远端画面。
        if (sv.tag != "dortaren-agora-remote-bound") {
            sv.tag = "dortaren-agora-remote-bound"
            sv.holder.addCallback(object : SurfaceHolder.Callback {
                override fun surfaceCreated(holder: SurfaceHolder) {
                    // Reads remoteUid when the callback fires, so a recreated surface binds the
                    // current remote rather than the uid from the first bind.
                    if (remoteUid != 0) {
                        engine?.setupRemoteVideo(
                            VideoCanvas(sv, Constants.RENDER_MODE_HIDDEN, remoteUid)
                        )
                    }
                }
                override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
                override fun surfaceDestroyed(holder: SurfaceHolder) {}
            })
        }
        // Also binds immediately, which covers a surface that already existed when the callback
        // was added.
        engine?.setupRemoteVideo(VideoCanvas(sv, Constants.RENDER_MODE_HIDDEN, uid))
    }
}
