/*
 * Drives the user app through its party rooms end to end under Robolectric, against a stub server
 * that AppHarness starts once for the class and that every test shares. Each test launches the
 * launcher activity and taps through screens by their visible text. It then checks both what the
 * screen shows and what the stub recorded: CDN fetches, sockets, balances and exit reports. The
 * click and openRoom helpers wait for text before they act, so later steps run only once the app
 * has rendered what they need.
 */
package com.dortaren.user

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.live.LivePlayerRouter
import com.dortaren.core.model.Room
import com.dortaren.core.network.SessionEvents
import com.dortaren.stub.balances
import com.dortaren.stub.cdnFetches
import com.dortaren.stub.endLive
import com.dortaren.stub.exitReports
import com.dortaren.stub.kick
import com.dortaren.stub.rooms
import com.dortaren.stub.rtcRooms
import com.dortaren.stub.sockets
import io.agora.rtc2.RtcEngine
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

@RunWith(RobolectricTestRunner::class)
class PartyRoomsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<UserApp>()
    private val router get() = app.livePlayer as LivePlayerRouter
    private val stub get() = AppHarness.stub

    @Before fun resetEvents() = SessionEvents.reset()

    /** The RTC stand-in keeps one engine per process, as the SDK does: a new app starts without it. */
    @Before fun freeRtcEngine() = RtcEngine.destroy()

    /**
     * waitForText matches any node that contains the text, but onNodeWithText then needs a node
     * whose whole text equals it, so a text shown only inside a longer label passes the wait and
     * still fails the click. A timeout is rethrown as an AssertionError that lists the visible
     * text.
     */
    private fun click(text: String) {
        runCatching { compose.waitForText(text) }.onFailure { throw AssertionError("no $text in ${compose.visibleText()}") }
        compose.onNodeWithText(text).performClick()
    }

    /** HOME → party rooms → [title]; waits until this user's room socket is open. */
    private fun openRoom(title: String, uid: Long?) {
        click("派对房")
        click(title)
        compose.waitForText("主播")
        // Resolves the room id from the stub's list by exact title; first() throws if no room has
        // that title.
        val id = stub.rooms.first { it.title == title }.roomId
        // A null uid matches the socket of a visitor who is not signed in.
        compose.waitUntil(5_000) { stub.sockets.any { it.roomId == id && it.uid == uid } }
    }

    @Test
    fun listByCategoryOpensCdnRoomThatPlaysItsFirstSource() {
        // The stub lives for the whole class, so fetches left by earlier tests are cleared first.
        stub.cdnFetches.clear()
        launchFromLauncher().use {
            click("派对房")
            click("音乐")
            // The 音乐 filter must show 1002 (category music) and hide 1001 (category party).
            compose.waitUntil(5_000) { "深夜电台" in compose.visibleText() && "周末派对" !in compose.visibleText() }
            click("深夜电台")
            compose.waitForText("主播 阿杰")
            compose.waitUntil(10_000) { stub.cdnFetches.isNotEmpty() }
            assertEquals("/live/1002.flv", stub.cdnFetches.first())
            assertEquals("CDN", router.currentMode())
        }
    }

    @Test
    fun rtcRoomJoinsThroughStandInEngineAndShowsAnchorLeft() {
        // Marks room 3001 as RTC and puts it first in the list; both changes stay in the stub for
        // the rest of the class.
        stub.rtcRooms += "3001"
        stub.rooms.add(0, Room(roomId = "3001", anchorId = "3", anchorName = "小雨", title = "连麦夜话", category = "party"))
        launchFromLauncher().use {
            // This test signs no one in, so the socket is matched on a null uid.
            openRoom("连麦夜话", null)
            assertEquals("RTC", router.currentMode())
            assertTrue(router.isPlaying)
            stub.endLive("3001")
            compose.waitForText("主播已下播")
            assertFalse(router.isPlaying)
        }
    }

    @Test
    fun giftLowersBalanceAndPlaysItsEffectForTheRoomAndDanmakuReachesIt() {
        // The balance starts at 100: 玫瑰 costs 10 and leaves 90, and 火箭 at 500 is then refused with
        // the balance still 90.
        val me = AppHarness.signIn("13800000021", diamonds = 100)
        launchFromLauncher().use {
            openRoom("周末派对", me.id.toLong())
            click("玫瑰 10")
            // The effect comes back through the room's socket, as for everyone in the room.
            compose.waitForText("${me.nickName} 送出 玫瑰")
            compose.waitForText("钻石 90")
            assertEquals(90L, stub.balances[me.id.toLong()])
            click("火箭 500")
            compose.waitForText("钻石余额不足")
            assertEquals(90L, stub.balances[me.id.toLong()])
            compose.onNodeWithText("说点什么").performTextInput("大家好")
            click("发送")
            compose.waitForText("${me.nickName}：大家好")
        }
    }

    @Test
    fun kickedLeavesTheRoomAndReportsTheExit() {
        val uid = AppHarness.signIn("13800000022").id.toLong()
        // A lambda, so each call recounts the exit reports for this user in room 1001.
        val exits = { stub.exitReports.count { it.roomId == "1001" && it.uid == uid } }
        launchFromLauncher().use {
            openRoom("周末派对", uid)
            // kick returns 1, the one socket this user has open in the room.
            assertEquals(1, stub.kick("1001", uid))
            // Waits until 全部 shows and 暂无弹幕 is gone, that is, until the room screen has given way
            // to a list.
            compose.waitUntil(5_000) { "全部" in compose.visibleText() && "暂无弹幕" !in compose.visibleText() }
            compose.waitUntil(5_000) { exits() == 1 && stub.sockets.none { it.roomId == "1001" && it.uid == uid } }
            // Opened from the home tab's list, with no room list on the back stack.
            click("返回")
            click("周末派对")
            compose.waitUntil(5_000) { stub.sockets.any { it.roomId == "1001" && it.uid == uid } }
            assertEquals(1, stub.kick("1001", uid))
            compose.waitUntil(5_000) { "新人礼包" in compose.visibleText() && "暂无弹幕" !in compose.visibleText() }
            // The count is cumulative, so the second kick brings it to 2.
            compose.waitUntil(5_000) { exits() == 2 }
        }
    }

    @Test
    fun hostSetupOpensAnRtcRoomThatTheListThenShows() {
        AppHarness.signIn("13800000023")
        launchFromLauncher().use {
            click("我要开播")
            click("开始直播")
            // Starting with an empty title is refused first, with 请填写标题.
            compose.waitForText("请填写标题")
            compose.onNodeWithText("直播标题").performTextInput("新人首播")
            click("派对")
            click("开始直播")
            compose.waitForText("新人首播")
            compose.waitForText("主播")
            assertEquals("RTC", router.currentMode())
            compose.onNodeWithText("返回").performClick()
            click("派对房")
            compose.waitForText("全部")
            compose.waitForText("新人首播")
        }
    }

    /**
     * One stub server serves every test in the class and is closed after the last one.
     */
    companion object {
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}
