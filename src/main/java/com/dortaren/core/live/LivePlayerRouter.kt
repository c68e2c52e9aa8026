/*
 * Sends each LivePlayer call to one of two players, media or agora, tracked by `active` and
 * mirrored by the `usingRtc` flag. play switches to media and stops agora first if RTC was on,
 * while playRtc stops media only when coming from CDN, then inits and starts agora. Sources and
 * the plan refresher go only to media, and the stored sources are pushed again on every play.
 * Status flows and views fall back to media when the active player does not provide them.
 */
package com.dortaren.core.live

import android.content.Context
import android.view.View
import com.dortaren.core.model.LiveSource
import com.dortaren.core.model.RtcJoin
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.StateFlow

/**
 * Routes playback between the Media3 (CDN) player and the Agora (RTC) player.
 */
@Singleton
class LivePlayerRouter @Inject constructor(
    private val media: Media3LivePlayer,
    private val agora: AgoraLivePlayer,
) : LivePlayer, LiveViewProvider, LivePlaybackStatus, LivePlanRefreshAware, LiveSourceAware {

    private var planRefresher: LivePlanRefresher? = null
    /**
     * Starts as media, so calls made before any playRtc go to the CDN player.
     */
    private var active: LivePlayer = media

    /**
     * Volatile makes each write visible to threads calling currentMode.
     */
    @Volatile
    private var usingRtc = false

    /**
     * Read anew on each access, so a collector that took this flow before a switch keeps the
     * previous player's flow.
     */
    override val buffering: StateFlow<Boolean>
        get() = (active as? LivePlaybackStatus)?.buffering ?: media.buffering

    override val errorMessage: StateFlow<String?>
        get() = (active as? LivePlaybackStatus)?.errorMessage ?: media.errorMessage

    override fun createView(context: Context): View =
        ((active as? LiveViewProvider) ?: media).createView(context)

    fun currentMode(): String = if (usingRtc) "RTC" else "CDN"

    override fun init() { LivePlayer.register(this); media.init() }

    override val isPlaying: Boolean get() = active.isPlaying

    override val isReady: Boolean get() = active.isReady

    override fun orderedSources(): List<LiveSource> = sources

    override fun pause() { active.pause() }

    override fun play(url: String) {
        if (usingRtc) { agora.stop(); usingRtc = false }
        active = media
        media.setSources(sources)
        media.play(url)
    }

    override fun playRtc(rtc: RtcJoin) {
        // Media is stopped only when coming from CDN; a repeat playRtc while already in RTC calls
        // init and playRtc on agora again without stopping it.
        if (!usingRtc) media.stop()
        usingRtc = true
        active = agora
        agora.init()
        agora.playRtc(rtc)
    }

    /**
     * Does nothing unless in RTC mode; otherwise restarts agora with the new join data and leaves
     * media untouched.
     */
    fun refreshRtc(rtc: RtcJoin) {
        if (!usingRtc) return
        agora.stop()
        agora.playRtc(rtc)
    }

    /**
     * Resets to CDN mode before releasing both players.
     */
    override fun release() {
        usingRtc = false
        active = media
        agora.release()
        media.release()
    }

    /**
     * Releases both players' views, whichever one created the hosted view.
     */
    override fun releaseView() {
        agora.releaseView()
        media.releaseView()
    }

    override fun resume() { active.resume() }

    override fun setPlanRefresher(planRefresher: LivePlanRefresher?) {
        this.planRefresher = planRefresher
        media.setPlanRefresher(planRefresher)
    }

    /**
     * This stored list is what play sends to media again and what orderedSources returns.
     */
    override fun setSources(sources: List<LiveSource>) {
        this.sources = sources
        media.setSources(sources)
    }

    override fun setVolume(volume: Int) { active.setVolume(volume) }

    override fun stop() { active.stop() }

    private var sources: List<LiveSource> = emptyList()
}
