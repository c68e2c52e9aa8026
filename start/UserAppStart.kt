package com.dortaren.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dortaren.core.model.HomeBannerItem
import com.dortaren.core.model.Room
import com.dortaren.stub.StubServer
import com.dortaren.stub.keystore.AndroidKeyStoreStandIn
import com.dortaren.stub.config
import com.dortaren.stub.installAccount
import com.dortaren.stub.installAuth
import com.dortaren.stub.installConfig
import com.dortaren.stub.installLive
import com.dortaren.stub.installPresence
import com.dortaren.stub.installSocial
import com.dortaren.stub.installWallet
import com.dortaren.stub.balances
import com.dortaren.stub.rooms
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the user app as a person would: the stub server on this machine (the `api_base_url`
 * setting), then the launcher activity in Robolectric. Prints each screen's visible text from the
 * splash to the first tab and writes a screenshot to target/user-app-home.png.
 * Run: `mvn -B test -Dtest=UserAppStart`
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UserAppStart {
    @get:Rule val compose = createEmptyComposeRule()

    @Test
    fun start() {
        AppHarness.stub.config.platformName = "DortaRen"
        launchFromLauncher().use { scenario ->
            scenario.onActivity { println("splash: ${screenText(it.window.decorView)}") }
            compose.waitForText("派对房")
            compose.waitForText(AppHarness.stub.rooms.first().title)
            println("home: ${compose.visibleText()}")
            scenario.onActivity {
                val view = it.window.decorView
                val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(bitmap))
                val png = File("target/user-app-home.png")
                png.outputStream().use { out -> bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) }
                println("screenshot: ${png.path}")
            }
        }
    }

    companion object {
        @JvmStatic @BeforeClass fun startStub() = AppHarness.start()
        @JvmStatic @AfterClass fun stopStub() = AppHarness.stop()
    }
}

/** The stub server the app's setting points at, with what the start and the home tab call. */
object AppHarness {
    lateinit var stub: StubServer

    fun start() {
        AndroidKeyStoreStandIn.install()
        stub = StubServer().apply {
            installConfig(); installLive(); installSocial(); installPresence(); installWallet(); installAuth()
            installAccount()
            config.banner += HomeBannerItem(title = "新人礼包", subtitle = "首充双倍", linkUrl = "dortaren://ad?token=c3VtbWVy/ZmVzdA==")
            rooms += Room(roomId = "1001", anchorId = "1", anchorName = "小鹿", title = "周末派对", category = "party")
            rooms += Room(roomId = "1002", anchorId = "2", anchorName = "阿杰", title = "深夜电台", category = "music")
        }.start()
    }

    fun stop() = stub.close()

    /**
     * Signs a stub user in the way a finished login leaves the session (tokens saved, then
     * MainActivity's switchSession), for tests of screens behind the login.
     */
    fun signIn(phone: String, role: String = User.ROLE_USER, diamonds: Long = 0): User {
        val account = stub.users.values.firstOrNull { it.phone == phone } ?: stub.addUser(phone)
        stub.balances[account.uid] = diamonds
        val (access, refresh) = stub.issueTokens(account.uid)
        val session = ApplicationProvider.getApplicationContext<UserApp>().sessionManager
        session.saveTokens(access, refresh)
        val user = User(id = account.uid.toString(), phoneNumber = phone, nickName = account.nickname, role = role, diamondBalance = diamonds)
        session.switchSession(access, user)
        return user
    }
}

/** The text a view tree's Compose content shows now, without waiting for pending work. */
fun screenText(view: View): List<String> = when (view) {
    is ViewRootForTest -> listOf(view.semanticsOwner.unmergedRootSemanticsNode).flatMap(::nodeText)
    is ViewGroup -> (0 until view.childCount).flatMap { screenText(view.getChildAt(it)) }
    else -> emptyList()
}

private fun nodeText(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::nodeText)

/** Starts the app's launcher activity, as the home screen does. */
fun launchFromLauncher(data: android.net.Uri? = null): ActivityScenario<MainActivity> {
    val context = ApplicationProvider.getApplicationContext<Context>()
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    if (data != null) intent.setAction(Intent.ACTION_VIEW).setData(data)
    return ActivityScenario.launch(intent)
}

/** The text of every node on screen, dialogs included, in drawing order. */
fun ComposeTestRule.visibleText(): List<String> {
    return onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().flatMap(::nodeText)
}

fun ComposeTestRule.waitForText(text: String, timeoutMs: Long = 10_000) =
    waitUntil(timeoutMs) { visibleText().any { text in it } }
