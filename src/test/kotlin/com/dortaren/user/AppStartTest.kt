/*
 * Launches the whole app from the launcher against a stub that AppHarness starts once for the
 * class. It checks the first screen for a guest and for a creator, and that invite links store
 * their code while plain launches bind the channel once. It also checks that start refreshes the
 * endpoint plan and begins presence pings. Tests that need a user sign in through AppHarness, and
 * each closes its launch before the next step.
 */
package com.dortaren.user

import android.content.Context
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.network.EndpointStore
import com.dortaren.stub.befriend
import com.dortaren.stub.lastPings
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * An empty rule, because activities are started by launchFromLauncher, not by the rule.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<UserApp>()

    @Test
    fun freshStartShowsStubRoomsAndBannerOnHome() {
        launchFromLauncher().use {
            compose.waitForText("周末派对")
            assertTrue(compose.visibleText().containsAll(listOf("新人礼包", "深夜电台", "首页")))
        }
    }

    @Test
    fun creatorStartsOnMessageTab() {
        // A creator with one friend must start on the message tab, where that friend's nickname
        // appears.
        val me = AppHarness.signIn("13800000001", role = User.ROLE_CREATOR)
        val friend = AppHarness.stub.addUser("13800000002", nickname = "好友小王")
        AppHarness.stub.befriend(me.id.toLong(), friend.uid)
        launchFromLauncher().use { compose.waitForText("好友小王") }
    }

    @Test
    fun inviteLinkStoresItsCodeAndOtherLaunchesBindTheChannelOnce() {
        val invite = app.getSharedPreferences("dortaren_invite", Context.MODE_PRIVATE)
        // An empty code in the invite link stores nothing.
        launchFromLauncher(Uri.parse("dortaren://invite?code=")).close()
        assertNull(invite.getString("code", null))
        // Spaces around the code are trimmed before it is stored.
        launchFromLauncher(Uri.parse("dortaren://invite?code=%20AB12%20")).close()
        assertEquals("AB12", invite.getString("code", null))
        // Launches from invite links leave the channel unbound; the next plain launch binds
        // customer, and a later bind with another code does not replace it.
        assertEquals("", boundChannelCode(app))
        launchFromLauncher().close()
        assertEquals("customer", boundChannelCode(app))
        bindChannelCode(app, "other")
        assertEquals("customer", boundChannelCode(app))
    }

    @Test
    fun startRefreshesEndpointPlanAndTracksPresence() {
        val me = AppHarness.signIn("13800000004")
        launchFromLauncher().use {
            // Waits for both the stored last refresh time and a ping from this user on the stub,
            // since either may come after the first frame.
            compose.waitUntil(5_000) { EndpointStore(app).lastRefreshAt() > 0 && AppHarness.stub.lastPings.containsKey(me.id.toLong()) }
            assertTrue(app.onlineTracker.registered)
        }
    }

    companion object {
        /**
         * One stub serves the whole class, started before the first test and stopped after the
         * last.
         */
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}
