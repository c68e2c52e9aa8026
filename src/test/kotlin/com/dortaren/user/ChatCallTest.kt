/*
 * Drives chat, calls and the ad landing through the launched app against the shared stub from
 * AppHarness. A sent message must reach the partner's own notify socket and show in both users'
 * chats. A video call from chat must play on the RTC route and end with a recorded duration. A
 * banner whose ad has gone must land on a not-found page. The partner's device is a separate
 * signed OkHttp web socket holding its own token.
 */
package com.dortaren.user

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.live.LivePlayerRouter
import com.dortaren.core.model.HomeBannerItem
import com.dortaren.core.network.NetworkModule
import com.dortaren.core.network.RequestSignInterceptor
import com.dortaren.core.network.SessionEvents
import com.dortaren.stub.befriend
import com.dortaren.stub.calls
import com.dortaren.stub.chats
import com.dortaren.stub.config
import com.dortaren.stub.sendChat
import com.dortaren.stub.sockets
import io.agora.rtc2.RtcEngine
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** MESSAGE → chat → call, and HOME's banner → the ad landing, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class ChatCallTest {
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * A getter, so every use reads the harness's current stub.
     */
    private val stub get() = AppHarness.stub

    @Before fun resetEvents() = SessionEvents.reset()

    /** The RTC engine is one per process; Robolectric keeps statics between tests, so drop the call's. */
    @After fun dropRtcEngine() = RtcEngine.destroy()

    /**
     * Opens the message tab and then the chat with name, returning once the send button shows.
     */
    private fun openChat(name: String) {
        compose.waitForText("消息")
        compose.onNodeWithText("消息").performClick()
        compose.waitForText(name)
        compose.onNodeWithText(name).performClick()
        compose.waitForText("发送")
    }

    /** [uid]'s own notify socket, as another device would hold it: the frames it receives. */
    private fun notifySocketOf(uid: Long): LinkedBlockingQueue<String> {
        val frames = LinkedBlockingQueue<String>()
        // Uses the app's own meta, so the signing interceptor signs the handshake as the app does.
        val meta = NetworkModule.provideAppMeta(ApplicationProvider.getApplicationContext())
        val client = OkHttpClient.Builder().addInterceptor(RequestSignInterceptor(meta)).build()
        val request = Request.Builder().url("ws://127.0.0.1:${stub.port}/ws/notify")
            .header("Authorization", "Bearer ${stub.issueTokens(uid).first}").build()
        client.newWebSocket(request, object : WebSocketListener() {
            // Every text frame is queued for the test to poll.
            override fun onMessage(webSocket: WebSocket, text: String) { frames += text }
        })
        // Returns only once the stub has registered this user's socket, so frames sent afterwards
        // cannot be missed.
        compose.waitUntil(5_000) { stub.sockets.any { it.uid == uid } }
        return frames
    }

    @Test
    fun sentMessageReachesPartnerSocketAndShowsInBothChats() {
        val me = AppHarness.signIn("13800000011")
        val friend = stub.addUser("13800000012", nickname = "好友小李")
        stub.befriend(me.id.toLong(), friend.uid)
        // The partner's socket is open before the app starts, so it is listening when the message
        // is sent.
        val partnerFrames = notifySocketOf(friend.uid)
        launchFromLauncher().use {
            openChat("好友小李")
            compose.waitForText("暂无消息")
            // An empty message is not sent.
            compose.onNodeWithText("发送").performClick()
            compose.onNode(hasSetTextAction()).performTextInput("你好")
            compose.onNodeWithText("发送").performClick()
            compose.waitForText("我：你好")
            // Waits up to 5 s for the partner's first frame, which must be a chat frame carrying
            // the typed text.
            val frame = Json.parseToJsonElement(partnerFrames.poll(5, TimeUnit.SECONDS)!!).jsonObject
            assertEquals("chat", frame["type"]!!.jsonPrimitive.content)
            assertEquals("你好", frame["data"]!!.jsonObject["content"]!!.jsonPrimitive.content)
            // The partner's reply arrives on this side's notify socket.
            stub.sendChat(friend.uid, me.id.toLong(), "收到")
            compose.waitForText("好友小李：收到")
        }
        // Only the two real messages were sent (the empty one was not).
        assertEquals(listOf("你好", "收到"), stub.chats.values.flatten().map { it.content })
        // The partner's chat lists the same messages.
        AppHarness.signIn("13800000012")
        // The same launch path, now as the partner; both messages show from that side with the
        // sender labels swapped.
        launchFromLauncher().use {
            openChat(me.nickName)
            compose.waitForText("我：收到")
            compose.waitForText("${me.nickName}：你好")
        }
    }

    @Test
    fun callFromChatOpensWithPartnerAndHangUpEndsItWithItsDuration() {
        val me = AppHarness.signIn("13800000013")
        val friend = stub.addUser("13800000014", nickname = "好友小张")
        stub.befriend(me.id.toLong(), friend.uid)
        launchFromLauncher().use {
            openChat("好友小张")
            compose.waitForText("暂无消息")
            compose.onNodeWithText("视频通话").performClick()
            compose.waitForText("挂断")
            assertTrue(compose.visibleText().containsAll(listOf("好友小张", "视频通话")))
            // 00:01 on screen means the call has run at least a second, which the duration check
            // at the end relies on.
            compose.waitForText("00:01")
            // Played through the app's router on the call's RTC channel.
            val player = ApplicationProvider.getApplicationContext<UserApp>().livePlayer as LivePlayerRouter
            assertTrue(player.currentMode() == "RTC" && player.isPlaying)
            compose.onNodeWithText("挂断").performClick()
            // Hang-up returns to the chat, shown by the send button.
            compose.waitUntil(5_000) { "发送" in compose.visibleText() }
            assertFalse(player.isPlaying)
        }
        // single fails unless exactly one call has this user as caller; it must name the friend,
        // be video, and have an end time and at least one second.
        val call = stub.calls.values.single { it.caller == me.id.toLong() }
        assertEquals(friend.uid, call.callee)
        assertEquals("video", call.type)
        assertTrue(call.endedAt > 0 && call.seconds >= 1)
    }

    @Test
    fun adLandingShowsBannerItemOfItsTokenElsePlainNotFound() {
        // A banner item whose token the landing can no longer find once it is removed below.
        val gone = HomeBannerItem(title = "限时活动", linkUrl = "dortaren://ad?token=gone")
        stub.config.banner += gone
        try {
            launchFromLauncher().use {
                // The ad ends between the home list and its landing.
                compose.waitForText("限时活动")
                // Removed after the home list shows it, so the landing's lookup finds no such
                // item.
                stub.config.banner -= gone
                compose.onNodeWithText("限时活动").performClick()
                compose.waitForText("活动不存在或已结束")
                compose.onNodeWithText("返回").performClick()
                compose.waitForText("新人礼包")
                compose.onNodeWithText("新人礼包").performClick()
                // The real banner's landing must show its content and a back button while the home
                // list's party room text is gone.
                compose.waitUntil(10_000) { compose.visibleText().let { "返回" in it && "首充双倍" in it && "派对房" !in it } }
            }
        } finally {
            // Removed again in finally, so a failure before the removal above still leaves the
            // shared stub's banner list as it was.
            stub.config.banner -= gone
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}
