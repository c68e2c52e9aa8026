package com.dortaren.core.live

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import com.dortaren.core.ComponentActivityRule
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.model.LiveSource
import com.dortaren.core.model.RtcJoin
import io.agora.rtc2.RtcEngine
import java.net.InetAddress
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LivePlaybackTest {
    @get:Rule(order = 0)
    val activity = ComponentActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    private val ctx = ApplicationProvider.getApplicationContext<Context>()
    private val paths = CopyOnWriteArrayList<String>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths += request.path!!
                return if (request.path == "/gone.flv") MockResponse().setResponseCode(404) else MockResponse().setBody("FLV")
            }
        }
        start(InetAddress.getByName("127.0.0.1"), 0)
    }

    /** The engine is one per process; an app from an earlier test may still hold it. */
    @Before
    fun releaseEngineOfEarlierTests() = RtcEngine.destroy()

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun routerPlaysCdnSwitchesToRtcAndBack() {
        val media = Media3LivePlayer(ctx)
        val agora = AgoraLivePlayer(ctx)
        val router = LivePlayerRouter(media, agora)
        router.init()
        val url = server.url("/live.flv").toString()

        router.play(url)
        assertEquals("CDN", router.currentMode())
        assertTrue(media.isPlaying)

        router.playRtc(RtcJoin(appId = "app", channel = "room1", account = "u1", role = "AUDIENCE"))
        assertEquals("RTC", router.currentMode())
        assertFalse(media.isPlaying)
        assertTrue(agora.isPlaying)
        assertTrue(router.isPlaying)

        router.play(url)
        assertEquals("CDN", router.currentMode())
        assertFalse(agora.isPlaying)
        assertTrue(router.isPlaying)

        // MainActivity pauses the app's player on the home tab and resumes it on leaving.
        LivePlayer.pauseLive()
        assertFalse(media.isPlaying)
        LivePlayer.resumeForeground()
        assertTrue(media.isPlaying)
        router.release()
    }

    @Test
    fun media3ReportsErrorAndMovesToNextSource() {
        val player = Media3LivePlayer(ctx)
        player.setSources(listOf(LiveSource(url = server.url("/next.flv").toString(), order = 1)))
        player.play(server.url("/gone.flv").toString())

        var error: String? = null
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline && (error == null || "/next.flv" !in paths)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (error == null) error = player.errorMessage.value
            Thread.sleep(5)
        }
        assertEquals("线路 1 播放失败（ERROR_CODE_IO_BAD_HTTP_STATUS）", error)
        assertEquals(listOf("/gone.flv", "/next.flv"), paths.distinct())
        player.release()
    }

    @Test
    fun previewSurfaceCreatesAndReleasesProviderView() {
        var created = 0
        var released = 0
        val provider = object : LiveViewProvider {
            override fun createView(context: Context): View = View(context).also { created++ }
            override fun releaseView() { released++ }
        }
        var shown by mutableStateOf(true)
        compose.setContent { if (shown) LivePreviewSurface(provider) }
        compose.waitForIdle()
        assertEquals(1 to 0, created to released)
        shown = false
        compose.waitForIdle()
        assertEquals(1 to 1, created to released)
    }
}
