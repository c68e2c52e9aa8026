/*
 * Plays a full-screen gift animation with a text banner on top. GiftEffectOverlay looks up the
 * event's tier, motion, colour list and duration in GiftEffectCatalog, then runs a linear progress
 * value t from 0 to 1. On every frame it passes t to one DrawScope routine, chosen by the motion.
 * Each routine maps its own slices of t to phases such as rise, bloom, sweep or fade, so all
 * timing stretches with the catalog duration. A Random seeded from the event's seq and code is
 * made anew for every frame's draw and given to the routines that scatter particles.
 */
package com.dortaren.core.ui.gift

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dortaren.core.ui.theme.BrandCyan
import com.dortaren.core.ui.theme.BrandGold
import com.dortaren.core.ui.theme.BrandPink
import com.dortaren.core.ui.theme.BrandPurple
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin
import kotlin.random.Random

/**
 * 礼物大动画层：按礼物动作用 Canvas 绘制粒子动画，并在顶部显示送礼横幅。
 * 粒子由 (event.seq, gift.code) 决定的随机种子生成，同一事件的画面保持一致。
 */
@Composable
fun GiftEffectOverlay(event: GiftEffectEvent?, modifier: Modifier = Modifier) {
    // A null event draws nothing at all. The Animatable and the LaunchedEffect below are never
    // created, so no animation runs while there is no event.
    if (event == null) return
    // The tier sets the palette, the duration, the banner font size and the tier label. The
    // motion, looked up separately from the gift code, picks the drawing routine.
    val tier = GiftEffectCatalog.tierOf(event.code)
    val motion = GiftEffectCatalog.motionOf(event.code)
    val colors = GiftEffectCatalog.colorsOf(tier)
    val durationMs = GiftEffectCatalog.durationMs(tier)
    // Keyed on seq and code, so a repeat of the same gift with a new seq gets a fresh Animatable
    // instead of reusing one that has already reached 1.
    val progress = remember(event.seq, event.code) { Animatable(0f) }
    // Restarts whenever seq or code changes, cancelling any run still in progress for the previous
    // event.
    LaunchedEffect(event.seq, event.code) {
        // Resets to 0 before animating, so each run starts from the first frame even if the
        // coroutine restarts on the same Animatable.
        progress.snapTo(0f)
        // Linear easing keeps t proportional to elapsed time, so the fractional windows in the
        // draw routines are fixed shares of durationMs. For example, with 2000 ms, t = 0.45
        // arrives after 900 ms.
        progress.animateTo(1f, animationSpec = tween(durationMs, easing = LinearEasing))
    }
    // Reading the Animatable's value here subscribes this composable to it, so the Canvas and the
    // banner recompose on every animation frame with the new t.
    val t = progress.value
    // Example seed: seq 2 and a code whose hashCode is 100 give 2 * 7919 + 100 = 15938. Every
    // frame's draw call starts a new generator from it, so the particles keep their places.
    // Seed per (seq, code) so each occurrence gets its own reproducible particle layout.
    val seed = event.seq * 7919L + event.code.hashCode()
    // The Canvas is declared first and the banner second, so the banner is drawn over the
    // particles.
    Box(modifier = modifier.fillMaxSize()) {
        Canvas(modifier = Modifier.fillMaxSize()) {
            val seeded = Random(seed)
            // Dispatches on the motion alone. The routines for candy, crown, car, yacht and castle
            // take no Random, and those for ring and galaxy take no colour list; they use the
            // brand colours directly.
            when (motion) {
                GiftMotion.HEART_RISE -> drawHeartRise(t, seeded, colors)
                GiftMotion.CANDY_BOUNCE -> drawCandyBounce(t, colors)
                GiftMotion.CAKE_BLOOM -> drawCakeBloom(t, seeded, colors)
                GiftMotion.BOUQUET_BLOOM -> drawBouquetBloom(t, seeded, colors)
                GiftMotion.RING_SPARKLE -> drawRingSparkle(t, seeded)
                GiftMotion.CROWN_DROP -> drawCrownDrop(t, colors)
                GiftMotion.CAR_DASH -> drawCarDash(t, colors)
                GiftMotion.ROCKET_LAUNCH -> drawRocketLaunch(t, seeded, colors)
                GiftMotion.YACHT_SAIL -> drawYachtSail(t, colors)
                GiftMotion.CASTLE_RISE -> drawCastleRise(t, colors)
                GiftMotion.GALAXY_SWIRL -> drawGalaxySwirl(t, seeded)
            }
        }
        // Banner: fully visible for t in [0.12, 0.78], fading in before and out after.
        val intro = (t / 0.12f).coerceIn(0f, 1f)
        // outro is 0 until t = 0.78 and reaches 1 at t = 1. For example, t = 0.89 gives 0.5.
        val outro = ((t - 0.78f) / 0.22f).coerceIn(0f, 1f)
        // The product of both ramps: t = 0.06 gives intro 0.5 and outro 0, so alpha is 0.5; t =
        // 0.89 gives 1 × 0.5, also 0.5.
        val alpha = ((1f - outro) * intro).coerceIn(0f, 1f)
        // Positive translationY moves the banner down. At t = 0 it sits 24 px low and rises into
        // place; at t = 1 it has drifted 30 px down.
        val floatUp = (outro * 30f) + (1f - intro) * 24f
        // Scale grows from 0.92 at t = 0 to 1.0 once intro is full, then stays at 1.0 through the
        // fade-out.
        val scale = intro * 0.08f + 0.92f
        // Pins the banner near the top: 96 dp from the top edge and 24 dp in from each side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 96.dp, end = 24.dp),
            contentAlignment = Alignment.TopCenter,
        ) {
            // graphicsLayer comes before clip and background, so the scale, alpha and shift apply
            // to the whole pill, background included. The gradient reads colors.first() and
            // colors.last(), and the draw routines index colors[i % colors.size], so the colour
            // list must not be empty.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .graphicsLayer(scaleX = scale, scaleY = scale, alpha = alpha, translationY = floatUp)
                    .clip(RoundedCornerShape(20.dp))
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                colors.first().copy(alpha = 0.32f),
                                Color(0xCC1A1A28),
                                colors.last().copy(alpha = 0.32f),
                            ),
                        ),
                    )
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The count suffix appears only above 1. For example, count 3 gives "A 送出 B ×3",
                // while count 1 or less shows just sender and gift.
                Text(
                    text = if (event.count > 1) "${event.senderName} 送出 ${event.giftName} ×${event.count}"
                    else "${event.senderName} 送出 ${event.giftName}",
                    color = Color.White,
                    fontSize = if (tier == GiftTier.LEGEND) 17.sp else 15.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 2,
                )
                // A small gap between the main line and the tier label. The label below uses the
                // first palette colour at 95% alpha.
                Spacer(modifier = Modifier.height(3.dp))
                Text(
                    text = GiftEffectCatalog.tierText(tier),
                    color = colors.first().copy(alpha = 0.95f),
                    fontSize = 12.sp,
                )
            }
        }
    }
}

/**
 * Draws nine hearts that rise from 86% of the height and fade out. Heart i starts only when t
 * passes i × 0.06, and its own progress is stretched so it still ends at t = 1.
 */
private fun DrawScope.drawHeartRise(t: Float, seeded: Random, colors: List<Color>) {
    val total = 9
    val baseY = size.height * 0.86f
    for (i in 0 until total) {
        // Example: heart 8 starts at t = 0.48. At t = 0.74 its localT is (0.74 − 0.48) / 0.52 =
        // 0.5.
        val localT = ((t - i * 0.06f) / (1f - i * 0.06f)).coerceIn(0f, 1f)
        // At t = 0 every localT is 0, so no heart is drawn on the first frame.
        if (localT <= 0f) continue
        // x lies between 18% and 82% of the width. The value is drawn from the shared generator
        // before the size, two draws per visible heart.
        val x = (seeded.nextFloat() * 0.64f + 0.18f) * size.width
        // A heart climbs half the canvas height over its own lifetime, ending at 36% of the
        // height.
        val yRise = baseY - (localT * (size.height * 0.5f))
        // Sideways sway of up to ±5% of the width. Adding i to the phase offsets each heart's
        // swing.
        val sway = sin((3.2f * localT + i) * 1.8f) * size.width * 0.05f
        val alpha = (1f - localT).coerceIn(0f, 1f)
        // The heart's half-size is 3.5% to 6.5% of the shorter canvas side.
        val sizePx = (seeded.nextFloat() * 0.03f + 0.035f) * size.minDimension
        val color = colors[i % colors.size].copy(alpha = alpha * 0.9f)
        drawHeart(Offset(x + sway, yRise), sizePx, color)
    }
}

/**
 * Builds a heart from two mirrored cubics. They run from a bottom tip at 0.9 × size below the
 * centre to a notch at 0.35 × size above it, with control points reaching 1.5 × size to either
 * side.
 */
private fun DrawScope.drawHeart(center: Offset, sizePx: Float, color: Color) {
    val c = sizePx
    val path = Path().apply {
        moveTo(center.x, center.y + c * 0.9f)
        cubicTo(
            center.x - c * 1.5f, center.y - c * 0.2f,
            center.x - c * 0.55f, center.y - c * 1.1f,
            center.x, center.y - c * 0.35f,
        )
        cubicTo(
            center.x + c * 0.55f, center.y - c * 1.1f,
            center.x + c * 1.5f, center.y - c * 0.2f,
            center.x, center.y + c * 0.9f,
        )
        close()
    }
    drawPath(path, color)
}

/**
 * A lollipop that bounces three times. |sin(3πt)| is 0 at t = 0, 1/3, 2/3 and 1, where the candy
 * rests at 55% of the height, and peaks in between at 18% of the height higher.
 */
private fun DrawScope.drawCandyBounce(t: Float, colors: List<Color>) {
    val cx = size.width * 0.5f
    val cy = size.height * 0.55f
    val bounce = abs(sin(t * PI * 3f)).toFloat()
    val drop = size.height * bounce * 0.18f
    val circleY = cy - drop
    // The head radius is 11% of the shorter side. The stick, swirls and sparkles are all sized
    // from it.
    val radius = size.minDimension * 0.11f
    // Stick
    drawLine(
        color = Color(0xFFF3E6D0),
        start = Offset(cx, circleY + radius * 0.8f),
        end = Offset(cx, circleY + radius * 2.4f),
        strokeWidth = radius * 0.22f,
    )
    // Candy head
    drawCircle(color = Color(0xFFFFF6FA), radius = radius, center = Offset(cx, circleY))
    // Spinning swirls (arcs)
    rotate(degrees = t * 420f, pivot = Offset(cx, circleY)) {
        // Four 46° stroked arcs a quarter turn apart. The rotate around them spins them 420° over
        // the whole animation.
        for (i in 0 until 4) {
            drawArc(
                color = colors[i % colors.size].copy(alpha = 0.85f),
                startAngle = i * 90f,
                sweepAngle = 46f,
                useCenter = false,
                topLeft = Offset(cx - radius * 0.78f, circleY - radius * 0.78f),
                size = Size(radius * 1.56f, radius * 1.56f),
                style = Stroke(width = radius * 0.34f),
            )
        }
    }
    // Sparkles
    val sparkleFade = (1f - bounce).coerceIn(0f, 1f)
    // Six dots spread from −1.6 to +1.6 radii around the centre, below the resting head.
    // sparkleFade makes them brightest when bounce is 0, at each landing.
    for (i in 0 until 6) {
        val dx = (i - 2.5f) / 2.5f * radius * 1.6f
        drawCircle(Color.White.copy(alpha = sparkleFade * 0.18f), radius = radius * 0.12f, center = Offset(cx + dx, cy + radius * 2.5f))
    }
}

/**
 * A cake that slides up during the first 35% of t and then flickers its candles, while sprinkles
 * burst out and fade by t = 0.55.
 */
private fun DrawScope.drawCakeBloom(t: Float, seeded: Random, colors: List<Color>) {
    val cx = size.width * 0.5f
    val grow = (t / 0.35f).coerceIn(0f, 1f)
    // Base
    val baseY = size.height * (1f - grow) * 0.25f + size.height * 0.58f
    // The base top moves from 83% of the height at t = 0 to 58% once grow reaches 1.
    val halfW = size.minDimension * 0.24f
    val baseH = 0.62f * halfW
    drawRoundRect(
        color = colors.first().copy(alpha = 0.95f),
        topLeft = Offset(cx - halfW, baseY),
        size = Size(halfW * 2f, baseH),
        cornerRadius = CornerRadius(baseH * 0.3f),
    )
    // Frosting top
    val frostY = baseY - baseH * 0.55f
    drawRoundRect(
        color = Color(0xFFFFF3E0).copy(alpha = 0.95f),
        topLeft = Offset(cx - halfW * 0.7f, frostY),
        size = Size(halfW * 1.4f, baseH * 0.7f),
        cornerRadius = CornerRadius(baseH * 0.25f),
    )
    // Candles
    for (i in 0 until 3) {
        // Three candles at −0.45, 0 and +0.45 half-widths from the centre, standing on the
        // frosting top.
        val cxf = (i - 1) * halfW * 0.45f + cx
        drawLine(
            color = Color(0xFFFFE0B2),
            start = Offset(cxf, frostY),
            end = Offset(cxf, frostY - baseH * 0.42f),
            strokeWidth = halfW * 0.06f,
        )
        // Flicker ranges from 0.2 to 1.0. The per-candle phase i × 2 keeps the three flames out of
        // step, and the value scales both the flame's alpha and its radius.
        val flickerAlpha = sin(i * 2f + 18f * t) * 0.4f + 0.6f
        drawCircle(
            color = BrandGold.copy(alpha = flickerAlpha * 0.95f),
            radius = halfW * 0.09f * flickerAlpha,
            center = Offset(cxf, frostY - baseH * 0.5f),
        )
    }
    // Colorful sprinkles burst out
    val popFade = (t / 0.55f).coerceIn(0f, 1f)
    // popFade is 0 only at t = 0. It then grows to 1 by t = 0.55, where the sprinkle alpha (1 −
    // popFade) reaches 0, so the burst is invisible after that.
    if (popFade > 0f) {
        // Each of the 18 sprinkles takes two values from the shared generator: an angle, and a
        // radius of 12% to 46% of the shorter side, scaled by popFade.
        for (s in 0 until 18) {
            val angle = Math.toRadians((seeded.nextFloat() * 360f).toDouble())
            val r = (seeded.nextFloat() * 0.34f + 0.12f) * size.minDimension * popFade
            drawCircle(
                color = colors[s % colors.size].copy(alpha = (1f - popFade) * 0.9f),
                radius = size.minDimension * 0.006f,
                center = Offset(
                    (cos(angle) * r).toFloat() + cx,
                    (sin(angle) * r).toFloat() + baseY - size.height * 0.06f * popFade,
                ),
            )
        }
    }
}

/**
 * Five flowers on stems fan out from a point at 66% of the height during the first 60% of t, with
 * slowly turning petals. Confetti falls during the second half.
 */
private fun DrawScope.drawBouquetBloom(t: Float, seeded: Random, colors: List<Color>) {
    val cx = size.width * 0.5f
    val cy = size.height * 0.66f
    val blossomsAt = (t / 0.6f).coerceIn(0f, 1f)
    val petals = 5
    val flowers = 5
    // Stems
    for (f in 0 until flowers) {
        // Stem tips spread horizontally by (f − 2) × 9% of the width, from −18% to +18% at full
        // bloom.
        drawLine(
            color = Color(0xFF4C9A5A).copy(alpha = 0.9f),
            start = Offset(cx, cy),
            end = Offset(size.width * ((f - 2) * 0.09f) * blossomsAt + cx, cy - size.height * 0.16f * blossomsAt),
            strokeWidth = size.minDimension * 0.008f,
        )
    }
    // Blossoms
    for (f in 0 until flowers) {
        // The blossom centre uses the same horizontal spread as its stem tip. It sits 17% of the
        // height up, slightly above the 16% stem end.
        val fx = size.width * ((f - 2) * 0.09f) * blossomsAt + cx
        val fy = cy - size.height * 0.17f * blossomsAt
        // The petal radius starts at half size and grows to full as blossomsAt reaches 1. The base
        // size is 2.8% to 3.8% of the shorter side, one seeded random draw per flower.
        val petalR = (blossomsAt * 0.5f + 0.5f) * ((seeded.nextFloat() * 0.01f + 0.028f) * size.minDimension)
        for (p in 0 until petals) {
            // Five petals 72° apart, turning together by 40° over the whole animation.
            val pa = Math.toRadians(t * 40.0 + p * 72.0)
            drawCircle(
                color = colors[(f + p) % colors.size].copy(alpha = 0.9f),
                radius = petalR,
                center = Offset((cos(pa) * petalR * 1.05f).toFloat() + fx, (sin(pa) * petalR * 1.05f).toFloat() + fy),
            )
        }
        // Flower center
        drawCircle(BrandGold.copy(alpha = 0.95f), radius = petalR * 0.42f, center = Offset(fx, fy))
    }
    // Confetti
    val fade = ((t - 0.5f) / 0.5f).coerceIn(0f, 1f)
    // Confetti appears only after t = 0.5. Its alpha falls from 0.7 to 0 at t = 1 while it spreads
    // downward from 30% of the height.
    if (fade > 0f) {
        for (i in 0 until 8) {
            val x = (seeded.nextFloat() * 0.6f + 0.2f) * size.width
            // The vertical factor (random + 0.5) lies between 0.5 and 1.5, so each dot ends
            // between 22.5% and 67.5% of the height below the 30% line.
            val y = (seeded.nextFloat() + 0.5f) * (size.height * 0.45f * fade) + size.height * 0.3f
            drawCircle(colors[i % colors.size].copy(alpha = (1f - fade) * 0.7f), radius = size.minDimension * 0.008f, center = Offset(x, y))
        }
    }
}

/**
 * Traces a gold ring clockwise from the top during the first 45% of t, puts a diamond on it once
 * the ring is nearly closed, and then radiates ten fading sparkle strokes.
 */
private fun DrawScope.drawRingSparkle(t: Float, seeded: Random) {
    val cx = size.width * 0.5f
    val cy = size.height * 0.52f
    val radius = size.minDimension * 0.1f
    val grow = (t / 0.45f).coerceIn(0f, 1f)
    val angle = grow * 360f
    // The arc's bounding box starts at (cx − radius, cy − radius), so the ring is centred on (cx,
    // cy) and gemY is its top point, where the diamond sits.
    val gemY = cy - radius
    // Ring trace
    drawArc(
        color = BrandGold,
        startAngle = -90f,
        sweepAngle = angle,
        useCenter = false,
        topLeft = Offset(cx - radius, gemY),
        size = Size(radius * 2f, radius * 2f),
        style = Stroke(width = radius * 0.22f),
    )
    // Diamond appears once the ring is nearly closed
    if (grow >= 0.95f) {
        // The ring is at least 95% traced from t = 0.4275 onward, and the diamond stays from then
        // on.
        val d = radius * 0.55f
        val path = Path().apply {
            moveTo(cx, gemY - d)
            lineTo(cx + d * 0.75f, gemY)
            lineTo(cx, gemY + d * 0.6f)
            lineTo(cx - d * 0.75f, gemY)
            close()
        }
        drawPath(path, Color(0xFFE8F6FF))
        drawPath(path, Color.White.copy(alpha = 0.7f), style = Stroke(width = d * 0.12f))
    }
    // Radial sparkle strokes
    val echo = ((t - 0.4f) / 0.6f).coerceIn(0f, 1f)
    // The strokes start at t = 0.4, overlapping the end of the trace, and fade to zero alpha at t
    // = 1.
    if (echo > 0f) {
        for (i in 0 until 10) {
            // Ten spokes 36° apart, each jittered by up to 6° with a seeded random value.
            val ang = Math.toRadians(i * 36.0 + seeded.nextFloat() * 6f)
            val rOut = radius * (0.6f + echo * 1.4f)
            // Strokes start just outside the ring at 1.15 radii. Their length rOut grows from 0.6
            // to 2.0 radii as echo goes from 0 to 1.
            val outer = radius * 1.15f + rOut
            drawLine(
                color = (if (i % 2 == 0) BrandGold else Color.White).copy(alpha = (1f - echo) * 0.85f),
                start = Offset((cos(ang) * radius * 1.15f).toFloat() + cx, (sin(ang) * radius * 1.15f).toFloat() + cy),
                end = Offset((cos(ang) * outer).toFloat() + cx, (sin(ang) * outer).toFloat() + cy),
                strokeWidth = size.minDimension * 0.005f,
            )
        }
    }
}

/**
 * A crown drops from 30% of the height above the centre and lands at the centre when t = 0.4. A
 * gold light band then sweeps across it.
 */
private fun DrawScope.drawCrownDrop(t: Float, colors: List<Color>) {
    val cx = size.width * 0.5f
    val cy = size.height * 0.5f
    val drop = (t / 0.4f).coerceIn(0f, 1f)
    val y = cy - size.height * (1f - drop) * 0.3f
    val w = size.minDimension * 0.2f
    val h = w * 0.62f
    // Crown
    val path = Path().apply {
        moveTo(cx - w, y + h * 0.5f)
        lineTo(cx - w, y - h * 0.2f)
        lineTo(cx - w * 0.45f, y + h * 0.16f)
        lineTo(cx, y - h * 0.55f)
        lineTo(cx + w * 0.45f, y + h * 0.16f)
        lineTo(cx + w, y - h * 0.2f)
        lineTo(cx + w, y + h * 0.5f)
        close()
    }
    drawPath(path, colors.first())
    drawPath(path, Color(0xFFFFF2C4).copy(alpha = 0.85f), style = Stroke(width = h * 0.05f))
    // Jewels
    for ((i, dx) in listOf(-0.6f, 0f, 0.6f).withIndex()) {
        // Jewels at −0.6, 0 and +0.6 half-widths, paired by index with pink, cyan and purple.
        drawCircle(listOf(BrandPink, BrandCyan, BrandPurple)[i], radius = h * 0.07f, center = Offset(cx + dx * w, y - h * 0.1f))
    }
    // Light sweep after landing
    val halo = ((t - 0.35f) / 0.5f).coerceIn(0f, 1f)
    // The sweep runs from t = 0.35 to t = 0.85, moving its centre from 10% to 90% of the width.
    // Its peak alpha falls from 0.55 to 0.275, then holds at 0.275 because halo is clamped at 1.
    if (halo > 0f) {
        val sweepX = (0.8f * halo + 0.1f) * size.width
        drawRect(
            brush = Brush.horizontalGradient(
                listOf(Color.Transparent, BrandGold.copy(alpha = (1f - halo * 0.5f) * 0.55f), Color.Transparent),
                startX = sweepX - size.width * 0.12f,
                endX = sweepX + size.width * 0.12f,
            ),
            topLeft = Offset(sweepX - size.width * 0.12f, y - h * 1.2f),
            size = Size(size.width * 0.24f, h * 2.4f),
        )
    }
}

/**
 * A car crosses the screen during the first 75% of t, with speed lines, an exhaust flame and
 * turning wheel spokes.
 */
private fun DrawScope.drawCarDash(t: Float, colors: List<Color>) {
    // Car dashes left-to-right across the screen, trailing speed lines.
    val pass = (t / 0.75f).coerceIn(0f, 1f)
    val startX = -size.width * 0.2f
    // x runs from −20% to +120% of the width. The body spans ±0.6 car widths around x, so the car
    // begins off the left edge and ends off the right.
    val x = size.width * 1.4f * pass + startX
    val y = size.height * 0.55f
    val carW = size.minDimension * 0.22f
    val carH = carW * 0.42f
    // Speed lines behind
    for (i in 0 until 9) {
        // Nine speed lines spaced 0.18 car heights apart, from 0.6 car heights above y to 0.84
        // below.
        val ly = i * carH * 0.18f + (y - carH * 0.6f)
        // (i % 3) × 0.35 + 0.5 cycles the line lengths through 0.5, 0.85 and 1.2 car widths. Every
        // line ends at the car's rear edge.
        val dust = (i % 3 * 0.35f + 0.5f) * carW
        val tail = x - carW * 0.6f
        // The lines and the flame are drawn before the body, so the car covers where they meet it.
        drawLine(
            color = colors[i % colors.size].copy(alpha = (1f - pass * 0.3f) * 0.35f),
            start = Offset(tail - dust, ly),
            end = Offset(tail, ly),
            strokeWidth = size.minDimension * 0.004f,
        )
    }
    // Exhaust flame
    drawLine(
        color = Color(0xFFFFB300).copy(alpha = 0.85f),
        start = Offset(x - carW * 0.62f, y),
        end = Offset(x - carW * 1.05f, y),
        strokeWidth = carH * 0.22f,
    )
    // Car body
    drawRoundRect(
        color = colors.first(),
        topLeft = Offset(x - carW * 0.6f, y - carH * 0.2f),
        size = Size(carW * 1.2f, carH * 0.6f),
        cornerRadius = CornerRadius(carH * 0.28f),
    )
    // Cabin
    drawRoundRect(
        color = colors.first().copy(alpha = 0.9f),
        topLeft = Offset(x - 0.3f * carW, y - carH * 0.5f),
        size = Size(carW * 0.62f, carH * 0.35f),
        cornerRadius = CornerRadius(carH * 0.16f),
    )
    // Windows
    for (side in listOf(-0.24f, 0.02f)) {
        drawRoundRect(
            color = Color(0xFFB3E5FC).copy(alpha = 0.9f),
            topLeft = Offset(x + side * carW, y - carH * 0.44f),
            size = Size(carW * 0.2f, carH * 0.2f),
            cornerRadius = CornerRadius(carH * 0.05f),
        )
    }
    // Wheels
    for (side in listOf(-0.34f, 0.34f)) {
        // Wheels sit at ±0.34 car widths, just below the body.
        val wx = x + side * carW
        val wy = y + carH * 0.42f
        drawCircle(Color(0xFF1B1B22), radius = carH * 0.22f, center = Offset(wx, wy))
        drawCircle(Color(0xFF6D6D7A), radius = carH * 0.12f, center = Offset(wx, wy))
        // The spoke angle is 720° × t, so each wheel turns twice over the animation whether or not
        // the car is on screen.
        val ra = Math.toRadians((720 * t).toDouble())
        drawLine(
            color = Color.White.copy(alpha = 0.7f),
            start = Offset(wx, wy),
            end = Offset(wx + (cos(ra) * carH * 0.1f).toFloat(), wy + (sin(ra) * carH * 0.1f).toFloat()),
            strokeWidth = carH * 0.03f,
        )
    }
}

/**
 * A rocket climbs from the pad at 82% of the height to 10% during the first 80% of t, with a
 * flickering flame and rising exhaust sparks.
 */
private fun DrawScope.drawRocketLaunch(t: Float, seeded: Random, colors: List<Color>) {
    // Rocket rises off the pad with engine trail.
    val rise = (t / 0.8f).coerceIn(0f, 1f)
    val cx = size.width * 0.5f
    val padY = size.height * 0.82f
    val y = padY - size.height * 0.72f * rise
    val w = size.minDimension * 0.055f
    val h = w * 2.6f
    // Engine flame
    val flick = (0.6f + abs(sin(t * 26f)) * 0.4f)
    // Three flame circles, yellow to deep orange, placed lower and wider with each index. They are
    // drawn before the fuselage, which overlaps their tops.
    for (i in 0 until 3) {
        val flO = Offset(cx, y + h * (0.55f + i * 0.16f))
        val flR = w * (0.5f + i * 0.22f) * flick
        drawCircle(listOf(Color(0xFFFFE082), Color(0xFFFF9800), Color(0xFFFF5722))[i].copy(alpha = 0.85f * flick), radius = flR, center = flO)
    }
    // Fuselage
    drawRoundRect(
        color = Color(0xFFF5F5F7),
        topLeft = Offset(cx - w, y - h * 0.5f),
        size = Size(w * 2f, h),
        cornerRadius = CornerRadius(w * 0.4f),
    )
    // Nose cone
    val nose = Path().apply {
        moveTo(cx, y - h * 0.85f)
        lineTo(cx + w, y - h * 0.45f)
        lineTo(cx - w, y - h * 0.45f)
        close()
    }
    drawPath(nose, BrandPink)
    // Window
    drawCircle(BrandCyan, radius = w * 0.42f, center = Offset(cx, y - h * 0.12f))
    // Fins
    for (side in listOf(-1f, 1f)) {
        val fin = Path().apply {
            moveTo(cx + side * w, y + h * 0.16f)
            lineTo(cx + side * w * 1.9f, y + h * 0.5f)
            lineTo(cx + side * w, y + h * 0.5f)
            close()
        }
        drawPath(fin, colors.first())
    }
    // Exhaust sparks
    for (i in 0 until 14) {
        // Spark i starts at t = 0.03 × i. Its age reaches 1 after a further 0.9 of t, so sparks 4
        // and up have not finished by t = 1.
        val age = ((t - i * 0.03f) / 0.9f).coerceIn(0f, 1f)
        if (age <= 0f) continue
        // Even sparks drift right and odd ones left. The distance grows with age and uses a seeded
        // random width.
        val sX = cx + (age + 0.4f) * ((seeded.nextFloat() * 0.12f + 0.04f) * size.width) * (if (i % 2 == 0) 1f else -1f)
        // Sparks rise from about 90% to 30% of the height as age goes to 1, plus up to 5% of
        // random vertical scatter.
        val sY = size.height * seeded.nextFloat() * 0.05f + (0.9f - age * 0.6f) * size.height
        drawCircle(Color.White.copy(alpha = (1f - age) * 0.28f), radius = (seeded.nextFloat() * 0.006f + 0.004f) * size.minDimension, center = Offset(sX, sY))
    }
}

/**
 * A yacht bobs through two full wave cycles while its mast and sails rise over the first 60% of t.
 * Three wavy wake lines ripple beneath it.
 */
private fun DrawScope.drawYachtSail(t: Float, colors: List<Color>) {
    // Yacht bobs on the waves while its sails rise.
    val pass = (t / 0.6f).coerceIn(0f, 1f)
    val cx = size.width * 0.5f
    val y = size.height * 0.62f
    val wave = sin(t * PI * 4f).toFloat()
    // The bob is ±1.2% of the height, added to every point of the hull, mast and sails, so they
    // move as one.
    val bob = size.height * wave * 0.012f
    val w = size.minDimension * 0.22f
    val h = w * 0.28f
    // Hull
    val hull = Path().apply {
        // The hull is a trapezoid, two half-widths across at the deck and narrowing to 1.32
        // half-widths at the keel, h below.
        moveTo(cx - w, y + bob)
        lineTo(cx + w, y + bob)
        lineTo(cx + w * 0.66f, y + h + bob)
        lineTo(cx - w * 0.66f, y + h + bob)
        close()
    }
    drawPath(hull, Color(0xFFF5F5F7))
    drawPath(hull, colors.first().copy(alpha = 0.9f), style = Stroke(width = h * 0.12f))
    // Mast
    drawLine(
        color = Color(0xFFE0E0E0),
        start = Offset(cx, y + bob),
        end = Offset(cx, y - h * 4.2f * pass + bob),
        strokeWidth = h * 0.1f,
    )
    // Mainsail
    val sail = Path().apply {
        // The mainsail apex climbs with the mast to 4 × h. Its foot width grows from 0 to 0.95
        // half-widths with pass, so at t = 0 both sails are zero-width triangles.
        moveTo(cx, y - h * 4.0f * pass + bob)
        lineTo(cx + w * 0.95f * pass, y - h * 0.4f + bob)
        lineTo(cx, y - h * 0.4f + bob)
        close()
    }
    drawPath(sail, Color(0xFFFFF8E1))
    // Foresail
    val foresail = Path().apply {
        moveTo(cx, y - h * 3.4f * pass + bob)
        lineTo(cx - w * 0.8f * pass, y - h * 0.4f + bob)
        lineTo(cx, y - h * 0.4f + bob)
        close()
    }
    drawPath(foresail, colors.last().copy(alpha = 0.9f))
    // Wake
    for (i in 0 until 3) {
        // The wake lines sit 0.9, 1.45 and 2.0 × h below the deck line and do not follow the bob.
        val wakeY = y + h * (0.9f + i * 0.55f)
        val path = Path().apply {
            val start = cx - w * 1.8f
            moveTo(start, wakeY)
            var px = start
            // Steps right by h from 1.8 half-widths left of centre, so the last point can
            // overshoot the right bound by up to h. With a zero-size canvas, the start already
            // equals the bound and the loop does not run.
            while (px < cx + w * 1.8f) {
                px += h
                // The phase t × 6 + i shifts each wake line differently, and advances over time so
                // the waves appear to travel.
                lineTo(px, wakeY + sin((px / w) * 2.2f + (t * 6f + i)) * h * 0.22f)
            }
        }
        drawPath(
            path,
            Brush.horizontalGradient(listOf(colors.first().copy(alpha = 0.15f), BrandCyan.copy(alpha = 0.55f), colors.first().copy(alpha = 0.15f))),
            style = Stroke(width = h * 0.08f),
        )
    }
}

/**
 * A castle slides up during the first 45% of t. A gold glow then fades over it between t = 0.3 and
 * t = 0.8.
 */
private fun DrawScope.drawCastleRise(t: Float, colors: List<Color>) {
    // Castle rises up from below, then glows.
    val rise = (t / 0.45f).coerceIn(0f, 1f)
    val cx = size.width * 0.5f
    // The base line moves from 94% of the height at t = 0 to 66% at full rise.
    val baseY = size.height * (1f - rise) * 0.28f + size.height * 0.66f
    // All castle sizes are multiples of this unit, 2.8% of the shorter canvas side.
    val unit = size.minDimension * 0.028f
    // Towers
    for ((dx, heightUnits) in listOf(-2.6f to 3.2f, 0f to 4.6f, 2.6f to 3.0f)) {
        val tx = dx * unit + cx
        val th = heightUnits * unit
        drawRect(colors.first().copy(alpha = 0.95f), topLeft = Offset(tx - unit, baseY - th), size = Size(unit * 2f, th))
        // Merlons
        for (m in 0 until 3) {
            // Merlons start at 0, 0.7 and 1.4 units from the tower's left edge. At 0.45 units
            // wide, the last one ends 1.85 units in, inside the tower width.
            drawRect(
                colors.first(),
                topLeft = Offset(m * unit * 0.7f + (tx - unit), baseY - th - unit * 0.45f),
                size = Size(unit * 0.45f, unit * 0.45f),
            )
        }
        // Window
        drawRect(
            BrandGold.copy(alpha = 0.9f),
            topLeft = Offset(tx - unit * 0.25f, baseY - th * 0.62f),
            size = Size(unit * 0.5f, unit * 0.75f),
        )
    }
    // Gate
    val gateH = unit * 1.6f
    drawRoundRect(
        Color(0xFF3A2A1A),
        topLeft = Offset(cx - unit * 0.9f, baseY - gateH),
        size = Size(unit * 1.8f, gateH),
        cornerRadius = CornerRadius(unit * 0.7f),
    )
    // Golden glow behind the castle
    val glow = ((t - 0.3f) / 0.5f).coerceIn(0f, 1f)
    // The glow band is 6.4 units wide and 6 units tall above the base. Its gradient runs from gold
    // at the top to transparent at the base, with alpha falling from 0.3 to 0.
    if (glow > 0f) {
        val h2 = unit * 6.0f
        val defY = baseY - h2
        drawRect(
            brush = Brush.verticalGradient(
                listOf(BrandGold.copy(alpha = (1f - glow) * 0.3f), Color.Transparent),
                startY = defY,
                endY = baseY,
            ),
            topLeft = Offset(cx - unit * 3.2f, defY),
            size = Size(unit * 6.4f, h2),
        )
    }
}

/**
 * Draws a two-armed spiral of 46 twinkling dots around a purple core, all turning together. An
 * overall alpha fades the scene in over the first 15% of t and out over the last 15%.
 */
private fun DrawScope.drawGalaxySwirl(t: Float, seeded: Random) {
    val cx = size.width * 0.5f
    val cy = size.height * 0.5f
    val radius = size.minDimension * 0.3f
    val spin = 4.2f * t
    // Examples: t = 0.075 gives alpha 0.5, t = 0.5 gives 1, and t = 0.925 gives 0.5 again.
    val alpha = if (t < 0.15f) t / 0.15f else if (t > 0.85f) (1f - t) / 0.15f else 1f
    // Core nebula
    val core = Brush.radialGradient(
        listOf(BrandPurple.copy(alpha = alpha * 0.55f), Color.Transparent),
        center = Offset(cx, cy),
        radius = radius * 0.6f,
    )
    drawCircle(core, radius = radius * 0.6f, center = Offset(cx, cy))
    // Spiral arms
    for (a in 0 until 46) {
        // Even dots form one arm and odd dots the other; adding π puts the arms on opposite sides.
        val armIndex = (a % 2)
        // along runs from 0 toward 1 down each arm, with up to 0.02 of seeded random jitter.
        val along = (a.toFloat() / 46f) + seeded.nextFloat() * 0.02f
        // Each arm winds 5.2 radians from its inner end to its outer end, and spin adds 4.2
        // radians of rotation over the animation.
        val ang = armIndex * PI + (5.2f * along + spin)
        // Dots lie between 0.18 and about 1.03 of the galaxy radius, moving outward with along.
        val r = radius * (0.18f + along * 0.85f)
        // pulse ranges from 0.1 to 1.0. The index a shifts each dot's phase so they twinkle at
        // different moments.
        val pulse = 0.55f + 0.45f * sin(t * 22f + a)
        val color = listOf(BrandPurple, BrandPink, BrandGold, Color.White)[a % 4]
        // Dot size shrinks outward through (1.4 − along). Scaling y by 0.62 flattens the spiral
        // into a tilted-looking ellipse.
        drawCircle(
            color = color.copy(alpha = 0.9f * alpha * pulse),
            radius = size.minDimension * (0.003f + seeded.nextFloat() * 0.004f) * (1.4f - along),
            center = Offset((cos(ang) * r).toFloat() + cx, (sin(ang) * r * 0.62f).toFloat() + cy),
        )
    }
    // Central star flare
    drawCircle(Color.White.copy(alpha = alpha * 0.9f), radius = radius * 0.05f, center = Offset(cx, cy))
}
