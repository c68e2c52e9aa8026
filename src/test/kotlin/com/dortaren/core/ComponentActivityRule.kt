package com.dortaren.core

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.robolectric.Shadows.shadowOf

/**
 * Declares ComponentActivity to Robolectric's package manager (ui-test-manifest does this in a
 * Gradle build), so createComposeRule() can launch it: use as `@get:Rule(order = 0)`, before the
 * compose rule.
 */
class ComponentActivityRule : TestWatcher() {
    override fun starting(description: Description) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
    }
}
