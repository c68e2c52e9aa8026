/*
 * Builds small monochrome glyphs as Compose ImageVectors, each drawn on a 24 by 24 viewport at a
 * 24 dp default size. Every public property passes its drawing commands to the private glyph
 * builder, which wraps them in one black, NonZero-filled path and returns the finished vector.
 * Each property is a lazy delegate, so its vector is built on first read and that same instance is
 * returned afterwards. Because each glyph is one path, overlapping sub-paths wound the same way
 * merge, while opposite winding cuts a hole.
 */
package com.dortaren.core.ui.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/**
 * Minimal glyphs for the in-room chrome. Each glyph is a single filled
 * 24x24 vector path, built lazily on first access.
 */
object LxGlyphs {

    // ── Sparkle ──────────────────────────────────────────────────────────
    val Sparkle: ImageVector by lazy {
        // Four curves meet at the tips (12,2), (22,12), (12,22) and (2,12), and each control point
        // lies on an axis through the centre, for example (12,8) and (16,12), so every side bows
        // inward.
        glyph("LxSparkle") {
            moveTo(12f, 2f)
            curveTo(12f, 8f, 16f, 12f, 22f, 12f)
            curveTo(16f, 12f, 12f, 16f, 12f, 22f)
            curveTo(12f, 16f, 8f, 12f, 2f, 12f)
            curveTo(8f, 12f, 12f, 8f, 12f, 2f)
            close()
        }
    }

    // ── Diamond ──────────────────────────────────────────────────────────
    val Diamond: ImageVector by lazy {
        glyph("LxDiamond") {
            // The flat top runs from x 5 to 19 at y 3.5, widens to the full 1–23 span at y 9.5,
            // then narrows to the point (12,21).
            moveTo(5f, 3.5f)
            lineTo(19f, 3.5f); lineTo(23f, 9.5f); lineTo(12f, 21f); lineTo(1f, 9.5f)
            close()
        }
    }

    // ── Category (2x2 grid) ──────────────────────────────────────────────
    val Category: ImageVector by lazy {
        // Four 6.6-unit squares are split by a 2.8 gap (10.6 to 13.4) and leave a 4-unit margin on
        // every side, which centres the grid on (12,12).
        glyph("LxCategory") {
            // top-left
            moveTo(4f, 4f); lineTo(10.6f, 4f); lineTo(10.6f, 10.6f); lineTo(4f, 10.6f); close()
            // top-right
            moveTo(13.4f, 4f); lineTo(20f, 4f); lineTo(20f, 10.6f); lineTo(13.4f, 10.6f); close()
            // bottom-left
            moveTo(4f, 13.4f); lineTo(10.6f, 13.4f); lineTo(10.6f, 20f); lineTo(4f, 20f); close()
            // bottom-right
            moveTo(13.4f, 13.4f); lineTo(20f, 13.4f); lineTo(20f, 20f); lineTo(13.4f, 20f); close()
        }
    }

    // ── Eye (single outline) ─────────────────────────────────────────────
    val Eye: ImageVector by lazy {
        glyph("LxEye") {
            // Outer lens (elliptical eye shape).
            moveTo(12f, 5.5f)
            // Four mirrored curves through (23,12), (12,18.5) and (1,12) give a filled lens 22
            // wide and 13 tall.
            curveTo(17.2f, 5.5f, 21.4f, 8.6f, 23f, 12f)
            curveTo(21.4f, 15.4f, 17.2f, 18.5f, 12f, 18.5f)
            curveTo(6.8f, 18.5f, 2.6f, 15.4f, 1f, 12f)
            curveTo(2.6f, 8.6f, 6.8f, 5.5f, 12f, 5.5f)
            close()
        }
    }

    // ── Mic ──────────────────────────────────────────────────────────────
    val Mic: ImageVector by lazy {
        glyph("LxMic") {
            // Capsule.
            moveTo(9f, 5.5f)
            // The capsule spans x 9–15 and y 2–15, and close() draws its straight left side from
            // (9,11.5) back to (9,5.5).
            curveTo(9f, 3.6f, 10.34f, 2f, 12f, 2f)
            curveTo(13.66f, 2f, 15f, 3.6f, 15f, 5.5f)
            lineTo(15f, 11.5f)
            curveTo(15f, 13.4f, 13.66f, 15f, 12f, 15f)
            curveTo(10.34f, 15f, 9f, 13.4f, 9f, 11.5f)
            close()
            // Stand + base.
            moveTo(5f, 11f)
            // The stand is one closed ring made of an inner arc bottoming at (12,16), an outer
            // arc, a 2.4-wide stem at x 10.8–13.2 and an 8-by-2 base. The inner arc sits one unit
            // below the capsule, which keeps a gap between them.
            lineTo(7f, 11f)
            curveTo(7f, 13.9f, 9.2f, 16f, 12f, 16f)
            curveTo(14.8f, 16f, 17f, 13.9f, 17f, 11f)
            lineTo(19f, 11f)
            curveTo(19f, 14.3f, 16.6f, 17.1f, 13.2f, 17.6f)
            lineTo(13.2f, 20f)
            lineTo(16f, 20f); lineTo(16f, 22f); lineTo(8f, 22f); lineTo(8f, 20f)
            lineTo(10.8f, 20f); lineTo(10.8f, 17.6f)
            curveTo(7.4f, 17.1f, 5f, 14.3f, 5f, 11f)
            close()
        }
    }

    // ── Music ────────────────────────────────────────────────────────────
    val Music: ImageVector by lazy {
        glyph("LxMusic") {
            // The note head is an ellipse centred at (9,16.5), 8 wide and 7 tall. The head and the
            // stem at x 12–14.5 are wound the same way, so their overlap near x 12–13 has a
            // winding count of 2 and stays filled. Reversing either one would cut a hole there.
            moveTo(9f, 13f)
            curveTo(11.2f, 13f, 13f, 14.6f, 13f, 16.5f)
            curveTo(13f, 18.4f, 11.2f, 20f, 9f, 20f)
            curveTo(6.8f, 20f, 5f, 18.4f, 5f, 16.5f)
            curveTo(5f, 14.6f, 6.8f, 13f, 9f, 13f)
            close()
            // Stem from note head into the flag.
            moveTo(12f, 3f); lineTo(14.5f, 3f); lineTo(14.5f, 16.5f); lineTo(12f, 16.5f); close()
            // Flag — two curves that meet at the top tip.
            moveTo(14.5f, 3f)
            // The flag swings out to (20.5,8.5) and returns to (14.5,5.1), so close() runs along
            // the stem's right edge.
            curveTo(18f, 3.7f, 20.5f, 5.6f, 20.5f, 8.5f)
            curveTo(19.5f, 6.6f, 17.3f, 5.5f, 14.5f, 5.1f)
            close()
        }
    }

    // ── Gamepad / joystick ───────────────────────────────────────────────
    val Gamepad: ImageVector by lazy {
        glyph("LxGamepad") {
            // The outline mirrors about x 12: each right-hand x (16.5, 23, 19.2, 15.7) pairs with
            // 24 minus it on the left (7.5, 1, 4.8, 8.3).
            moveTo(7.5f, 6f)
            lineTo(16.5f, 6f)
            // Right shoulder.
            curveTo(20.3f, 6f, 23f, 9.8f, 23f, 14.2f)
            curveTo(23f, 17.2f, 21.2f, 19f, 19.2f, 19f)
            curveTo(17.7f, 19f, 16.8f, 18f, 15.7f, 17f)
            lineTo(8.3f, 17f)
            curveTo(7.2f, 18f, 6.3f, 19f, 4.8f, 19f)
            curveTo(2.8f, 19f, 1f, 17.2f, 1f, 14.2f)
            curveTo(1f, 9.8f, 3.7f, 6f, 7.5f, 6f)
            close()
        }
    }

    // ── Chat (speech bubble with a small tail) ───────────────────────────
    val Chat: ImageVector by lazy {
        glyph("LxChat") {
            // The right corners are radius-3 curves. The tail replaces the bottom-left corner,
            // dropping from (9.5,18) to (4,22), and the left edge then rises straight to y 9.
            moveTo(7f, 3f)
            lineTo(17f, 3f)
            curveTo(20.3f, 3f, 23f, 5.7f, 23f, 9f)
            lineTo(23f, 12f)
            curveTo(23f, 15.3f, 20.3f, 18f, 17f, 18f)
            lineTo(9.5f, 18f)
            lineTo(4f, 22f)
            lineTo(4f, 9f)
            curveTo(4f, 5.7f, 6.7f, 3f, 10f, 3f)
            close()
        }
    }

    // ── Warning (rounded triangle) ───────────────────────────────────────
    val Warning: ImageVector by lazy {
        glyph("LxWarning") {
            // The apex curve peaks near y 2.45, midway between control points at 2.2 and ends at
            // 3.2. close() supplies the straight left edge from (1.5,18.6) back to the apex.
            moveTo(10.7f, 3.2f)
            curveTo(11.3f, 2.2f, 12.7f, 2.2f, 13.3f, 3.2f)
            lineTo(22.5f, 18.6f)
            curveTo(23.1f, 19.6f, 22.4f, 21f, 21.2f, 21f)
            lineTo(2.8f, 21f)
            curveTo(1.6f, 21f, 0.9f, 19.6f, 1.5f, 18.6f)
            close()
        }
    }

    // ── Dot (filled circle) ──────────────────────────────────────────────
    val Dot: ImageVector by lazy {
        glyph("LxDot") {
            // A radius-7.5 circle is built from four cubic quarter-arcs. Each control point is
            // 4.14 from its end point, about 0.552 of the radius, which is the usual factor for
            // approximating a quarter circle.
            moveTo(12f, 4.5f)
            curveTo(16.14f, 4.5f, 19.5f, 7.86f, 19.5f, 12f)
            curveTo(19.5f, 16.14f, 16.14f, 19.5f, 12f, 19.5f)
            curveTo(7.86f, 19.5f, 4.5f, 16.14f, 4.5f, 12f)
            curveTo(4.5f, 7.86f, 7.86f, 4.5f, 12f, 4.5f)
            close()
        }
    }

    // ── Chart (bar chart) ────────────────────────────────────────────────
    val Chart: ImageVector by lazy {
        glyph("LxChart") {
            // Three 4.5-wide bars with 2.25 gaps share the baseline y 21 and have heights 8, 13
            // and 18.
            moveTo(3f, 13f); lineTo(7.5f, 13f); lineTo(7.5f, 21f); lineTo(3f, 21f); close()
            moveTo(9.75f, 8f); lineTo(14.25f, 8f); lineTo(14.25f, 21f); lineTo(9.75f, 21f); close()
            moveTo(16.5f, 3f); lineTo(21f, 3f); lineTo(21f, 21f); lineTo(16.5f, 21f); close()
        }
    }

    // ── Settings (sliders) ───────────────────────────────────────────────
    val Settings: ImageVector by lazy {
        glyph("LxSettings") {
            // Row 1.
            moveTo(3f, 4.5f); lineTo(21f, 4.5f); lineTo(21f, 7f); lineTo(3f, 7f); close()
            // Each row is an 18-by-2.5 bar plus a 4-by-6.5 knob centred on the same y, here 5.75.
            // Same-direction winding keeps their overlap filled.
            moveTo(14f, 2.5f); lineTo(18f, 2.5f); lineTo(18f, 9f); lineTo(14f, 9f); close()
            // Row 2.
            moveTo(3f, 10.75f); lineTo(21f, 10.75f); lineTo(21f, 13.25f); lineTo(3f, 13.25f); close()
            // The row-two knob sits at x 6–10 and is centred on y 12.
            moveTo(6f, 8.75f); lineTo(10f, 8.75f); lineTo(10f, 15.25f); lineTo(6f, 15.25f); close()
            // Row 3.
            moveTo(3f, 17f); lineTo(21f, 17f); lineTo(21f, 19.5f); lineTo(3f, 19.5f); close()
            // The row-three knob is centred on y 18.25, and its bottom at 21.5 is the lowest point
            // of the glyph.
            moveTo(13f, 15f); lineTo(17f, 15f); lineTo(17f, 21.5f); lineTo(13f, 21.5f); close()
        }
    }

    // ── Stop (filled square) ─────────────────────────────────────────────
    val Stop: ImageVector by lazy {
        glyph("LxStop") {
            moveTo(5f, 5f); lineTo(19f, 5f); lineTo(19f, 19f); lineTo(5f, 19f); close()
        }
    }

    // ── Send (paper-plane arrow) ─────────────────────────────────────────
    val Send: ImageVector by lazy {
        glyph("LxSend") {
            // The notch points at y 10.1 and 13.9 are symmetric about y 12, so the cut-in reaching
            // to (15.6,12) is centred on the tip at (21,12).
            moveTo(3.4f, 20.4f); lineTo(21f, 12f); lineTo(3.4f, 3.6f); lineTo(3.4f, 10.1f); lineTo(15.6f, 12f); lineTo(3.4f, 13.9f); close()
        }
    }

    // ── Play (filled triangle) ───────────────────────────────────────────
    val Play: ImageVector by lazy {
        glyph("LxPlay") {
            // The triangle's vertices are (7,4), (20,12) and (7,20).
            moveTo(7f, 4f); lineTo(20f, 12f); lineTo(7f, 20f); close()
        }
    }

    // ── Cameras ──────────────────────────────────────────────────────────
    val FlipCamera: ImageVector by lazy {
        // The frame is four overlapping strips, each 1.35 thick, all wound the same way, so their
        // corners stay filled.
        glyph("LxFlipCamera") {
            // Camera body outline.
            moveTo(4.6f, 8.6f); lineTo(19.4f, 8.6f); lineTo(19.4f, 9.95f); lineTo(4.6f, 9.95f); close()
            moveTo(4.6f, 19.05f); lineTo(19.4f, 19.05f); lineTo(19.4f, 20.4f); lineTo(4.6f, 20.4f); close()
            moveTo(4.6f, 8.6f); lineTo(5.95f, 8.6f); lineTo(5.95f, 20.4f); lineTo(4.6f, 20.4f); close()
            moveTo(18.05f, 8.6f); lineTo(19.4f, 8.6f); lineTo(19.4f, 20.4f); lineTo(18.05f, 20.4f); close()
            // Top camera bump.
            moveTo(9.6f, 6f); lineTo(14.4f, 6f); lineTo(14.4f, 8.6f); lineTo(9.6f, 8.6f); close()
            // Refresh arc.
            moveTo(11.66f, 10.61f)
            // The outer arc runs clockwise on screen around a centre near (11.9,14.4) and ends on
            // the left at (8.11,14.16).
            curveTo(12.95f, 10.5f, 14.21f, 11.04f, 15.03f, 12.05f)
            curveTo(15.85f, 13.05f, 16.11f, 14.4f, 15.73f, 15.64f)
            curveTo(15.35f, 16.88f, 14.38f, 17.85f, 13.14f, 18.23f)
            curveTo(11.9f, 18.61f, 10.55f, 18.35f, 9.55f, 17.53f)
            curveTo(8.54f, 16.71f, 8.0f, 15.45f, 8.11f, 14.16f)
            // These three lines form the arrowhead, whose tip is at (8.96,11.93).
            lineTo(7.02f, 14.06f); lineTo(8.96f, 11.93f); lineTo(10.51f, 14.37f)
            // The inner arc runs back at a smaller radius, and close() meets the start 1.3 units
            // away, which makes the arc one band.
            curveTo(9.33f, 15.13f, 9.69f, 15.98f, 10.36f, 16.52f)
            curveTo(11.04f, 17.06f, 11.93f, 17.24f, 12.76f, 16.99f)
            curveTo(13.59f, 16.73f, 14.23f, 16.09f, 14.49f, 15.26f)
            curveTo(14.74f, 14.43f, 14.56f, 13.54f, 14.02f, 12.86f)
            curveTo(13.48f, 12.19f, 12.63f, 11.83f, 11.77f, 11.91f)
            close()
        }
    }

    // ── Shared builder ───────────────────────────────────────────────────
    private fun glyph(name: String, block: PathBuilder.() -> Unit): ImageVector {
        // Because this sets the 24-unit viewport, all coordinates above are in the 0–24 range.
        val builder = ImageVector.Builder(
            name = name,
            defaultWidth = 24.dp, defaultHeight = 24.dp,
            viewportWidth = 24f, viewportHeight = 24f,
        )
        // One black-filled path per glyph.
        builder.path(fill = SolidColor(Color.Black), fillAlpha = 1f, strokeAlpha = 0f, pathFillType = PathFillType.NonZero) {
            // block runs with this PathBuilder as its receiver, so every sub-path of a glyph lands
            // in one path and shares its fill and fill type.
            block()
        }
        // Each call builds a new ImageVector, and the lazy delegates limit this to one build per
        // property.
        return builder.build()
    }
}
