/*
 * Runs the login and register screens of the launched app against the shared stub. A right captcha
 * switches the session to the new user, an empty phone is refused locally, and a wrong captcha
 * shows the server's message. Register sends a captured invite code, and the phone field is
 * prefilled from the last login before the SIM. Logging in after a rejected refresh clears the
 * expired state. Captcha codes are read back from the stub, and the access token lifetime is reset
 * before each test because one test shortens it.
 */
package com.dortaren.user

import android.Manifest
import android.content.Context
import android.net.Uri
import android.telephony.TelephonyManager
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.network.SessionEvents
import com.dortaren.stub.auth
import com.dortaren.stub.lastCaptchaCode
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = ApplicationProvider.getApplicationContext<UserApp>()

    /**
     * Clears the global session signals and restores the stub's access token lifetime, which the
     * last test sets negative.
     */
    @Before fun reset() {
        SessionEvents.reset()
        AppHarness.stub.auth.accessTtlSeconds = 7200
    }

    /** From home: MINE → 登录, once the captcha image shows. */
    private fun openLogin() {
        compose.waitForText("我的")
        compose.onNodeWithText("我的").performClick()
        compose.onNodeWithText("登录").performClick()
        awaitCaptcha()
    }

    /**
     * The captcha image appears only after its request returns, so the form is filled only after
     * waiting up to 5 s for it.
     */
    private fun awaitCaptcha() = compose.waitUntil(5_000) {
        compose.onAllNodes(hasContentDescription("验证码图片")).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Replaces the text of the phone and code fields; the default code is the newest captcha the
     * stub issued. With agree true the agreement toggle is scrolled into view and clicked.
     */
    private fun fill(phone: String, code: String = AppHarness.stub.lastCaptchaCode(), agree: Boolean = true) {
        compose.onNode(hasSetTextAction() and hasText("手机号")).performTextReplacement(phone)
        compose.onNode(hasSetTextAction() and hasText("验证码")).performTextReplacement(code)
        if (agree) compose.onNode(isToggleable()).performScrollTo().performClick()
    }

    @Test
    fun rightCaptchaSwitchesSessionToTheNewUserOnTheStartTab() {
        launchFromLauncher().use {
            openLogin()
            fill("13700000001")
            compose.onNodeWithText("登录").performClick()
            compose.waitForText("周末派对")
            val user = app.sessionManager.getUser()!!
            // The stub holds exactly one account for this phone; the session's user must be that
            // account, new and with zero diamonds.
            val account = AppHarness.stub.users.values.single { it.phone == "13700000001" }
            assertEquals(account.uid.toString(), user.id)
            assertEquals(0L, user.diamondBalance)
            assertEquals("13700000001", app.sessionManager.lastLoginPhone)
            compose.onNodeWithText("我的").performClick()
            compose.waitForText(account.nickname)
        }
    }

    @Test
    fun emptyPhoneIsRefusedBeforeAnyRequestAndWrongCaptchaShowsServerMessage() {
        launchFromLauncher().use {
            openLogin()
            // Captcha ids issued before the refused attempt; all must still exist afterwards,
            // which shows no request was sent.
            val issued = AppHarness.stub.auth.captchas.keys.toSet()
            fill("", code = "0000")
            compose.onNodeWithText("登录").performClick()
            compose.waitForText("请输入手机号")
            assertTrue(AppHarness.stub.auth.captchas.keys.containsAll(issued))

            val code = AppHarness.stub.lastCaptchaCode()
            // A code that is never the issued one; agree false skips a second click, which would
            // untick the toggle the first fill ticked.
            fill("13700000002", code = if (code == "1234") "4321" else "1234", agree = false)
            compose.onNodeWithText("登录").performClick()
            compose.waitForText("验证码错误")
            // The login screen stays, no session is saved and no account exists for the phone.
            assertTrue("手机号登录" in compose.visibleText())
            assertFalse(app.sessionManager.isLoggedIn)
            assertTrue(AppHarness.stub.users.values.none { it.phone == "13700000002" })
        }
    }

    @Test
    fun registerSendsTheCapturedInviteCode() {
        // The launch link carries the invite code that the register request must send.
        launchFromLauncher(Uri.parse("dortaren://invite?code=INV42")).use {
            openLogin()
            compose.onNodeWithText("注册账号").performClick()
            compose.waitForText("手机号注册")
            awaitCaptcha()
            fill("13700000003")
            // The register button can sit below the visible area, so it is scrolled into view
            // first.
            compose.onNodeWithText("注册").performScrollTo().performClick()
            compose.waitForText("周末派对")
            assertEquals("INV42", AppHarness.stub.users.values.single { it.phone == "13700000003" }.inviteCode)
        }
    }

    @Test
    fun prefillTakesTheLastLoginPhoneBeforeTheSim() {
        // Grants the permission and gives the telephony shadow a SIM number, so a SIM lookup would
        // succeed; the saved last phone must still win.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).apply {
            setNetworkCountryIso("cn")
            setLine1Number("+8613800138000")
        }
        app.sessionManager.lastLoginPhone = "13912345678"
        launchFromLauncher().use {
            openLogin()
            // This hint shows only when the field was filled from the last login phone.
            compose.waitForText("已填入上次登录的号码")
            compose.onNode(hasSetTextAction() and hasText("13912345678")).assertExists()
        }
    }

    @Test
    fun loginAfterRejectedRefreshClearsTheLatchAndRefreshesAnExpiredToken() {
        val me = AppHarness.signIn("13700000004")
        // An expired access token with a refresh token the stub rejects, so the first
        // authenticated call on the message tab ends the session.
        val (expired, _) = AppHarness.stub.issueTokens(me.id.toLong(), accessTtlSeconds = -60)
        app.sessionManager.saveTokens(expired, "revoked")
        launchFromLauncher().use {
            compose.waitForText("消息")
            compose.onNodeWithText("消息").performClick()
            compose.waitForText("登录状态失效")
            compose.onNodeWithText("重新登录").performClick()
            awaitCaptcha()
            // The login hands out an access token that has already expired.
            AppHarness.stub.auth.accessTtlSeconds = -60
            // The count before login; the expired token from the login must cause exactly one more
            // refresh.
            val refreshes = AppHarness.stub.refreshCount.get()
            fill("13700000004")
            compose.onNodeWithText("登录").performClick()
            compose.waitForText("周末派对")
            assertEquals(refreshes + 1, AppHarness.stub.refreshCount.get())
            assertEquals(me.id, app.sessionManager.getUser()!!.id)
            // Logging in again clears the expired flag and removes its banner from the screen.
            assertFalse(SessionEvents.expired.value)
            assertFalse("登录状态失效" in compose.visibleText())
        }
    }

    companion object {
        /**
         * One stub serves every test in the class; started before the first and stopped after the
         * last.
         */
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}
