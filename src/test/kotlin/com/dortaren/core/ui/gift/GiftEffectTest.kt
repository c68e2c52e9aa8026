/*
 * Checks the gift effect catalog's mapping of gift codes to motions, tiers, durations, colours and
 * SVGA assets. It also plays GiftEffectOverlay for every motion under a paused compose clock. The
 * NATIVE graphics mode lets the root view draw into bitmaps, and each frame is drawn twice and
 * compared, so particle positions must not change between two draws of one frame.
 */
package com.dortaren.core.ui.gift

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import com.dortaren.core.ComponentActivityRule
import androidx.compose.ui.test.onNodeWithText
import com.dortaren.core.ui.theme.BrandGold
import com.dortaren.core.ui.theme.BrandPink
import com.dortaren.core.ui.theme.BrandPurple
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GiftEffectTest {
    /**
     * Order 0 makes the activity rule the outer one, so its setup runs before the compose rule's.
     */
    @get:Rule(order = 0)
    val activity = ComponentActivityRule()

    @get:Rule(order = 1)
    val compose = createComposeRule()

    /**
     * One code per motion, listed in the same order as GiftMotion's entries; the first catalog
     * assertion relies on that order.
     */
    private val codes = listOf(
        "G_HEART", "G_LOLLIPOP", "G_CAKE", "G_BOUQUET", "G_RING", "G_CROWN",
        "G_CAR", "G_ROCKET", "G_YACHT", "G_CASTLE", "G_GALAXY",
    )

    @Test
    fun catalogRules() {
        assertEquals(GiftMotion.entries.toList(), codes.map(GiftEffectCatalog::motionOf))
        assertEquals(GiftTier.LEGEND, GiftEffectCatalog.tierOf("G_ROCKET"))
        assertEquals(GiftMotion.BOUQUET_BLOOM, GiftEffectCatalog.motionOf("G_ROSE"))
        // Unknown codes fall back to the smallest tier and the heart.
        assertEquals(GiftTier.SMALL, GiftEffectCatalog.tierOf("G_NEW"))
        assertEquals(GiftMotion.HEART_RISE, GiftEffectCatalog.motionOf("G_NEW"))
        // One duration per tier in tier order, rising by 400 ms per tier.
        assertEquals(listOf(2400, 2800, 3200, 3600), GiftTier.entries.map(GiftEffectCatalog::durationMs))
        assertEquals(listOf(BrandPurple, BrandPink, BrandGold), GiftEffectCatalog.colorsOf(GiftTier.LEGEND))
        // Only some codes have an SVGA asset: the rocket has one, while the car and the heart
        // return null.
        assertEquals("svga/Pink-Heart-Rocket.svga", GiftEffectCatalog.svgaAssetOf("G_ROCKET"))
        assertNull(GiftEffectCatalog.svgaAssetOf("G_CAR"))
        assertNull(GiftEffectCatalog.svgaAssetOf("G_HEART"))
    }

    @Test
    fun overlayPlaysEveryMotionToItsEnd() {
        // The clock only moves when the test advances it, so each drawn frame sits at a known
        // point of the animation.
        compose.mainClock.autoAdvance = false
        var event by mutableStateOf<GiftEffectEvent?>(null)
        // Captures the compose host view so the test can measure, lay out and draw it by hand.
        lateinit var root: View
        compose.setContent {
            root = LocalView.current
            GiftEffectOverlay(event)
        }
        compose.waitForIdle()
        // Robolectric draws no frames: lay the view out and draw each frame into bitmaps.
        val exactly = View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY)
        root.measure(exactly, exactly)
        root.layout(0, 0, 480, 480)
        val frame = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)
        val again = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888)
        // Each code is sent as a new event with its own seq, replacing the previous one in the
        // overlay.
        codes.forEachIndexed { i, code ->
            event = GiftEffectEvent(code, "礼物$i", "小明", count = 3, seq = i.toLong())
            compose.waitForIdle()
            // Twenty steps of 200 ms make 4000 ms, more than the longest tier duration of 3600 ms,
            // so every motion plays to its end.
            repeat(20) {
                compose.mainClock.advanceTimeBy(200)
                root.draw(Canvas(frame.apply { eraseColor(0) }))
                root.draw(Canvas(again.apply { eraseColor(0) }))
                // Particles keep their places: the same frame drawn twice is the same picture.
                assertTrue(code, frame.sameAs(again))
            }
            // The caption joins sender, 送出, gift name and ×count, and it must still exist after
            // the run.
            compose.onNodeWithText("小明 送出 礼物$i ×3").assertExists()
        }
    }
}
