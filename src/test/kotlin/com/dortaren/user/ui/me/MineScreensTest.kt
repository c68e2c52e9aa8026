/*
 * Drives the screens reached from the MINE tab under Robolectric, for a user that
 * AppHarness.signIn puts into the session before the launcher activity starts. Each test reaches
 * its screen through openFromMine and then checks three things: the visible text, the app's
 * session manager and what the shared stub server recorded. These include logouts, stored user
 * avatars, uploaded bytes and ledgers. Waits on app state go through settle, which drains the main
 * looper between checks, so work the app posted after a tap has run before the condition is read.
 */
package com.dortaren.user.ui.me

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.model.LedgerItem
import com.dortaren.core.network.SessionEvents
import com.dortaren.stub.ledgers
import com.dortaren.stub.logouts
import com.dortaren.stub.uploads
import com.dortaren.user.AppHarness
import com.dortaren.user.R
import com.dortaren.user.UserApp
import com.dortaren.user.data.remote.OwnedAvatar
import com.dortaren.user.launchFromLauncher
import com.dortaren.user.visibleText
import com.dortaren.user.waitForText
import java.io.ByteArrayInputStream
import java.io.FileNotFoundException
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The screens the MINE tab reaches: settings and logout, FAQ, avatar picker, nobility log. */
@RunWith(RobolectricTestRunner::class)
class MineScreensTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<UserApp>()
    /**
     * A getter, so it always reads the session manager of the current application instance.
     */
    private val session get() = app.sessionManager

    @Before fun resetEvents() = SessionEvents.reset()

    /**
     * Waiting for 设置 confirms that the MINE tab is showing before the row is tapped. The avatar
     * row is found by its content description rather than by its text.
     */
    private fun openFromMine(row: String) {
        compose.waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        compose.waitForText("设置")
        if (row == "头像") compose.onNodeWithContentDescription("头像").performClick() else compose.onNodeWithText(row).performClick()
    }

    /** Waits for [done], letting the main looper run the app's pending work in between. */
    private fun settle(done: () -> Boolean) = compose.waitUntil(5_000) { compose.waitForIdle(); done() }

    @Test
    fun logoutClearsSessionAndReturnsToFreshHome() {
        val me = AppHarness.signIn("13900000001")
        launchFromLauncher().use {
            openFromMine("设置")
            compose.waitForText("1.0.85")
            compose.onNodeWithText("退出登录").performClick()
            // The home list showing 周末派对 confirms that the app has come back to home after the
            // logout.
            settle { !session.isLoggedIn && "周末派对" in compose.visibleText() }
            assertNull(session.getUser())
            assertTrue(me.id.toLong() in AppHarness.stub.logouts)
            compose.onNodeWithText("我的").performClick()
            compose.waitForText("登录后查看更多")
        }
    }

    @Test
    fun faqShowsItsEntries() {
        AppHarness.signIn("13900000002")
        launchFromLauncher().use {
            openFromMine("设置")
            compose.waitForText("常见问题")
            compose.onNodeWithText("常见问题").performClick()
            // The questions and answers are joined into one list. containsAll needs each one to be
            // the whole text of some node, which is stricter than waitForText's substring match.
            val entries = app.resources.getStringArray(R.array.faq_questions) + app.resources.getStringArray(R.array.faq_answers)
            compose.waitForText(entries.first())
            assertTrue(compose.visibleText().containsAll(entries.toList()))
        }
    }

    @Test
    fun choosingAnOwnedAvatarUpdatesProfileAndSessionWithOneSelected() {
        val me = AppHarness.signIn("13900000003")
        // Both URLs point at the stub's uploads path. Avatar a starts out selected and b does not,
        // and this state is set before launch so the picker opens with it.
        val (a, b) = listOf("a", "b").map { "${AppHarness.stub.url}uploads/owned-$it.png" }
        session.replaceOwnedAvatars(listOf(OwnedAvatar("1", a, selected = true), OwnedAvatar("2", b)))
        launchFromLauncher().use {
            openFromMine("头像")
            compose.waitForText("使用此头像")
            compose.onNodeWithText("使用此头像").performClick()
            settle { session.getUser()?.avatarUrl == b }
            assertEquals(b, AppHarness.stub.users.getValue(me.id.toLong()).avatar)
            // After the switch, exactly one owned avatar is selected, and it is b.
            assertEquals(listOf(b), session.ownedAvatars.filter { it.selected }.map { it.avatarUrl })
            assertTrue(compose.visibleText().containsAll(listOf("使用此头像", "当前头像")))
        }
    }

    @Test
    fun uploadedImageBecomesTheSelectedAvatar() {
        val me = AppHarness.signIn("13900000004")
        // Seven bytes; the test checks only that they arrive at the stub unchanged.
        val image = byteArrayOf(-119, 80, 78, 71, 1, 2, 3)
        val uri = Uri.parse("content://com.dortaren.test/picked.png")
        launchFromLauncher().use { scenario ->
            openFromMine("头像")
            compose.waitForText("上传新头像")
            // Reading this URI throws FileNotFoundException, so the app must show 无法读取图片 rather
            // than upload anything.
            val gone = Uri.parse("content://com.dortaren.test/gone.png")
            compose.onNodeWithText("上传新头像").performClick()
            // Lets the tap's pick request be recorded before the shadow reads it.
            compose.waitForIdle()
            scenario.onActivity {
                shadowOf(it.contentResolver).registerInputStreamSupplier(gone) { throw FileNotFoundException("$gone") }
                // The intent the app started for a result on tapping 上传新头像; receiveResult answers
                // it as the picker would.
                val pick = shadowOf(it).nextStartedActivityForResult
                shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(gone))
            }
            compose.waitForText("无法读取图片")
            compose.onNodeWithText("上传新头像").performClick()
            compose.waitForIdle()
            scenario.onActivity {
                shadowOf(it.contentResolver).registerInputStream(uri, ByteArrayInputStream(image))
                val pick = shadowOf(it).nextStartedActivityForResult
                assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
                shadowOf(it).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
            }
            // Waits until the session's avatar points at the stub's uploads.
            settle { session.getUser()?.avatarUrl?.contains("/uploads/") == true }
            val url = session.getUser()!!.avatarUrl
            assertEquals(url, AppHarness.stub.users.getValue(me.id.toLong()).avatar)
            // The stub keys uploads by file name, the last path segment of the URL; the second
            // item of the pair holds the bytes received.
            assertArrayEquals(image, AppHarness.stub.uploads.getValue(url.substringAfterLast('/')).second)
            assertEquals(listOf(url), session.ownedAvatars.filter { it.selected }.map { it.avatarUrl })
        }
    }

    @Test
    fun nobilityLogListsOwnEntriesNewestFirstAndLoadsTheNextPage() {
        val me = AppHarness.signIn("13900000005")
        // 21 NOBLE entries with createdAt from 1000 to 21000, plus a newer GIFT entry at 99000,
        // all shuffled, so any order on screen comes from the app itself.
        AppHarness.stub.ledgers[me.id.toLong()] = ((1..21).map {
            LedgerItem(id = "n$it", type = "NOBLE", diamondAmount = -12000, remark = "开通贵族#%02d".format(it), createdAt = it * 1000L)
        } + LedgerItem(id = "g", type = "GIFT", remark = "礼物打赏", createdAt = 99_000L)).shuffled().toMutableList()
        launchFromLauncher().use {
            openFromMine("贵族记录")
            compose.waitForText("开通贵族#21")
            val first = compose.visibleText()
            assertTrue(first.indexOf("开通贵族#21") < first.indexOf("开通贵族#20"))
            assertFalse("礼物打赏" in first)
            // Joined into one string, so the formatted amount may sit inside a longer node text.
            assertTrue("-12,000 钻石" in first.joinToString())
            // onNode needs exactly one scrollable node on the screen.
            val list = compose.onNode(hasScrollAction())
            list.performScrollToNode(hasText("加载更多"))
            compose.onNodeWithText("加载更多").performClick()
            // The label going away shows that the second page holds the rest and that no further
            // page is offered.
            compose.waitUntil(5_000) { "加载更多" !in compose.visibleText() }
            // performScrollToNode fails if no node says 开通贵族#01, so this checks that the oldest
            // entry arrived with the second page.
            list.performScrollToNode(hasText("开通贵族#01"))
        }
    }

    @Test
    fun emptyLedgerShowsEmptyState() {
        // A new user has no ledger entries in the stub.
        AppHarness.signIn("13900000006")
        launchFromLauncher().use {
            openFromMine("贵族记录")
            compose.waitForText("暂无贵族记录")
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}
