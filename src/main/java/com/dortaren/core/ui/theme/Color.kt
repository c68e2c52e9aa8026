/*
 * Defines the app's fixed color palette as packed long color values plus a set of gradient
 * brushes, all created once when the class initializes and then handed out by static getters.
 * Several entries alias or reuse another entry's value, so changing one color can move others:
 * BrandGradientStart/End follow BrandPurple/BrandPink, WarningAmber follows BrandGold, and each
 * gradient is built from palette colors or literals. Nothing here changes after class load, so
 * every caller sees the same values and the same brush objects.
 */
package com.dortaren.core.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/**
 * Color literals above Integer.MAX_VALUE must be written as long literals, so they go through
 * Color(Long); values that fit in an int use Color(Int).
 */
/**
 * The color getters return primitive longs, so each caller gets its own copy and cannot alter
 * the palette through it.
 */
val BrandPurple = Color(0xFF7C3AED)
val BrandPink = Color(0xFFDB2777)
val BrandGold = Color(0xFFFBBF24)
val BrandCyan = Color(0xFF63E6FF)
val PurpleActive = Color(0xFFA78BFA)
val PurpleLight = Color(0xFFA855F7)
val PurpleSoft = Color(0xFFC4B5FD)
val PinkLight = Color(0xFFF472B6)
val PinkSoft = Color(0xFFF9A8D4)
val Violet = Color(0xFF8B5CF6)
val PinkDeep = Color(0xFFEC4899)
val RedSurface = Color(0xFFEF4444)
val RedDeep = Color(0xFFDC2626)
val DangerRed = Color(0xFFF87171)
val Orange = Color(0xFFF59E0B)
val GoldSoft = Color(0xFFFDE68A)
val BrownGold = Color(0xFFB45309)
val SuccessGreen = Color(0xFF34D399)
val GreenEmerald = Color(0xFF10B981)
val GreenBright = Color(0xFF22C55E)
/**
 * An alias, not a separate color: it always equals BrandGold, and GoldGradient below reads it,
 * so retuning BrandGold changes both.
 */
/**
 * Always equal to getBrandGold.
 */
val WarningAmber = BrandGold
val Blue = Color(0xFF3B82F6)
val CyanDeep = Color(0xFF06B6D4)
val GrayNeutral = Color(0xFF9CA3AF)
val GrayDeep = Color(0xFF6B7280)
val Background = Color(0xFF0A0A14)
val SurfaceNav = Color(0xFF0F0F1A)
val SurfaceSheet = Color(0xFF1A1A2E)
val SurfaceSelect = Color(0xFF1E1E35)
val SurfaceChatInput = Color(0xFF0F0F1E)
val Black = Color(0xFF000000)
/**
 * CardSurfaceStrong and WhiteA08 are built from the same int, as are TextDisabled and WhiteA40
 * below, so each pair yields identical values.
 */
val CardSurface = Color(0x0AFFFFFF)
/**
 * Equal to getWhiteA08, since both fields come from the same int.
 */
val CardSurfaceStrong = Color(0x14FFFFFF)
/**
 * WhiteA06 through WhiteA40 each come from their own int literal; of these, only WhiteA08 and
 * WhiteA40 share a value with another field.
 */
val WhiteA06 = Color(0x0FFFFFFF)
val WhiteA08 = Color(0x14FFFFFF)
val WhiteA12 = Color(0x1FFFFFFF)
val WhiteA15 = Color(0x26FFFFFF)
val WhiteA20 = Color(0x33FFFFFF)
val WhiteA40 = Color(0x66FFFFFF)
val TextPrimary = Color(0xFFFFFFFF)
val TextSecondary = Color(0xB3FFFFFF)
/**
 * Equal to getWhiteA40, because both fields share one literal.
 */
val TextDisabled = Color(0x66FFFFFF)
/**
 * The brand gradient endpoints alias BrandPurple and BrandPink. Aliases and gradients must
 * stay below the colors they read, because Java rejects a simple-name forward reference in a
 * static field initializer.
 */
/**
 * Same value as getBrandPurple.
 */
val BrandGradientStart = BrandPurple
/**
 * Returns the same value as getBrandPink, because BrandGradientEnd is an alias.
 */
val BrandGradientEnd = BrandPink
/**
 * diagonalGradient is a static method, so it can be called during static field initialization;
 * it reads only its two arguments.
 */
/**
 * The gradient getters hand back the single Brush built at class load, so all callers
 * share one object rather than receiving a new brush per call.
 */
val BrandGradient = diagonalGradient(BrandGradientStart, BrandGradientEnd)
/**
 * Three explicit stops with offsets rising from 0.0 through 0.4 to 1.0, so the first color
 * change spans 40% of the length and the second 60%. The first stop uses the same literal as
 * SubHeaderGradientStart, and the middle stop matches BannerGradient's end color. It passes
 * the same end constant as diagonalGradient, so it runs in that same direction.
 */
val RoomGradient = Brush.linearGradient(0.0f to Color(0xFF1A0533), 0.4f to Color(0xFF0D1B3E), 1.0f to Color(0xFF0A2E1A))
/**
 * Built through Brush.verticalGradient with stops only and no start or end arguments. The middle stop at
 * 0.6 gives the first transition 60% of the span and the second 40%, and that middle color is
 * the same literal as SurfaceSheet.
 */
val LoginGradient = Brush.verticalGradient(0.0f to Color(0xFF0D0D1A), 0.6f to Color(0xFF1A1A2E), 1.0f to Color(0xFF0F0F23))
val BannerGradient = diagonalGradient(Color(0xFF2D0B5A), Color(0xFF0D1B3E))
/**
 * SubHeaderGradientEnd is the same literal as Background, so the sub-header gradient ends on
 * the Background value; its start equals RoomGradient's first stop.
 */
val SubHeaderGradientStart = Color(0xFF1A0533)
/**
 * Same value as getBackground.
 */
val SubHeaderGradientEnd = Color(0xFF0A0A14)
val SubHeaderGradient = diagonalGradient(SubHeaderGradientStart, SubHeaderGradientEnd)
/**
 * These four reuse named palette colors rather than literals, so editing Orange, RedSurface,
 * PinkLight, RedDeep or GoldSoft also changes the matching gradient.
 */
val ExchangeGradient = diagonalGradient(Orange, RedSurface)
val GiftSendGradient = diagonalGradient(PinkLight, RedSurface)
val ReportGradient = diagonalGradient(RedSurface, RedDeep)
val GoldGradient = diagonalGradient(WarningAmber, GoldSoft)

// Two-color gradient running from the top-left origin towards the infinite bottom-right corner.
private fun diagonalGradient(start: Color, end: Color): Brush {
    // Unlike RoomGradient, it passes no stop offsets (null), only the two colors in order with
    // start first.
    return Brush.linearGradient(listOf(start, end))
}
