/*
 * Renders AppUpdateDialog for a version one above the current code and checks that the version
 * name and changelog show. Clicking the update button must start a view intent for the download
 * URL and call onDismiss. The started intent is read from Robolectric's shadow of the application.
 */
package com.dortaren.core.update

import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import com.dortaren.core.ComponentActivityRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpdateDialogTest {
    /**
     * Order 0 places the activity rule outside the compose rule.
     */
    @get:Rule(order = 0)
    val activity = ComponentActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    @Test
    fun showsVersionAndChangelogAndConfirmOpensDownloadPage() {
        val info = AppVersionInfo(
            latestVersionCode = 86, latestVersionName = "1.0.86",
            downloadUrl = "https://127.0.0.1/app.apk", changelog = "修复直播卡顿",
        )
        var dismissed = false
        // currentCode 85 is below latestVersionCode 86, the case where the dialog offers the
        // update.
        compose.setContent { AppUpdateDialog(info, currentCode = 85, onDismiss = { dismissed = true }) }
        compose.onNodeWithText("发现新版本 1.0.86").assertExists()
        compose.onNodeWithText("修复直播卡顿").assertExists()
        compose.onNodeWithText("立即更新").performClick()

        // Robolectric records started activities instead of running them, and nextStartedActivity
        // returns the intent the click sent.
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://127.0.0.1/app.apk", started.dataString)
        assertEquals(true, dismissed)
    }
}
