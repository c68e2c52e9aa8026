/*
 * Defines the app's fixed color palette as packed long color values plus a set of gradient
 * brushes, all created once when the class initializes and then handed out by static getters.
 * Several entries alias or reuse another entry's value, so changing one color can move others:
 * BrandGradientStart/End follow BrandPurple/BrandPink, WarningAmber follows BrandGold, and each
 * gradient is built from palette colors or literals. Nothing here changes after class load, so
 * every caller sees the same values and the same brush objects.
 */
package com.dortaren.core.ui.theme;

import tuples.Pair;

import collections.ArrayUtils;

import graphics.BrushSpec;
import graphics.ColorFactory;
import graphics.ColorValue;
import graphics.Gradients;
import graphics.LinearGradientBrush;

public final class ColorKt {
    /**
     * Color literals above Integer.MAX_VALUE must be written as long literals, so they go through
     * fromLong; values that fit in an int use fromInt.
     */
    private static final long BrandPurple = ColorFactory.fromLong(4286331629L);
    private static final long BrandPink = ColorFactory.fromLong(4292552567L);
    private static final long BrandGold = ColorFactory.fromLong(4294688548L);
    private static final long BrandCyan = ColorFactory.fromLong(4284737279L);
    private static final long PurpleActive = ColorFactory.fromLong(4289170426L);
    private static final long PurpleLight = ColorFactory.fromLong(4289222135L);
    private static final long PurpleSoft = ColorFactory.fromLong(4291081725L);
    private static final long PinkLight = ColorFactory.fromLong(4294210230L);
    private static final long PinkSoft = ColorFactory.fromLong(4294551764L);
    private static final long Violet = ColorFactory.fromLong(4287323382L);
    private static final long PinkDeep = ColorFactory.fromLong(4293675161L);
    private static final long RedSurface = ColorFactory.fromLong(4293870660L);
    private static final long RedDeep = ColorFactory.fromLong(4292617766L);
    private static final long DangerRed = ColorFactory.fromLong(4294472049L);
    private static final long Orange = ColorFactory.fromLong(4294286859L);
    private static final long GoldSoft = ColorFactory.fromLong(4294829706L);
    private static final long BrownGold = ColorFactory.fromLong(4290007817L);
    private static final long SuccessGreen = ColorFactory.fromLong(4281652121L);
    private static final long GreenEmerald = ColorFactory.fromLong(4279286145L);
    private static final long GreenBright = ColorFactory.fromLong(4280468830L);
    /**
     * An alias, not a separate color: it always equals BrandGold, and GoldGradient below reads it,
     * so retuning BrandGold changes both.
     */
    private static final long WarningAmber = BrandGold;
    private static final long Blue = ColorFactory.fromLong(4282090230L);
    private static final long CyanDeep = ColorFactory.fromLong(4278630100L);
    private static final long GrayNeutral = ColorFactory.fromLong(4288455599L);
    private static final long GrayDeep = ColorFactory.fromLong(4285231744L);
    private static final long Background = ColorFactory.fromLong(4278848020L);
    private static final long SurfaceNav = ColorFactory.fromLong(4279176986L);
    private static final long SurfaceSheet = ColorFactory.fromLong(4279900718L);
    private static final long SurfaceSelect = ColorFactory.fromLong(4280163893L);
    private static final long SurfaceChatInput = ColorFactory.fromLong(4279176990L);
    private static final long Black = ColorFactory.fromLong(4278190080L);
    /**
     * CardSurfaceStrong and WhiteA08 are built from the same int, as are TextDisabled and WhiteA40
     * below, so each pair yields identical values.
     */
    private static final long CardSurface = ColorFactory.fromInt(184549375);
    private static final long CardSurfaceStrong = ColorFactory.fromInt(352321535);
    private static final long WhiteA06 = ColorFactory.fromInt(268435455);
    private static final long WhiteA08 = ColorFactory.fromInt(352321535);
    private static final long WhiteA12 = ColorFactory.fromInt(536870911);
    private static final long WhiteA15 = ColorFactory.fromInt(654311423);
    private static final long WhiteA20 = ColorFactory.fromInt(872415231);
    private static final long WhiteA40 = ColorFactory.fromInt(1728053247);
    private static final long TextPrimary = ColorFactory.fromLong(4294967295L);
    private static final long TextSecondary = ColorFactory.fromLong(3019898879L);
    private static final long TextDisabled = ColorFactory.fromInt(1728053247);
    /**
     * The brand gradient endpoints alias BrandPurple and BrandPink. Aliases and gradients must
     * stay below the colors they read, because Java rejects a simple-name forward reference in a
     * static field initializer.
     */
    private static final long BrandGradientStart = BrandPurple;
    private static final long BrandGradientEnd = BrandPink;
    /**
     * diagonalGradient is a static method, so it can be called during static field initialization;
     * it reads only its two arguments.
     */
    private static final BrushSpec BrandGradient = diagonalGradient(BrandGradientStart, BrandGradientEnd);
    /**
     * Three explicit stops with offsets rising from 0.0 through 0.4 to 1.0, so the first color
     * change spans 40% of the length and the second 60%. The first stop uses the same literal as
     * SubHeaderGradientStart, and the middle stop matches BannerGradient's end color. It passes
     * the same end constant as diagonalGradient, so it runs in that same direction.
     */
    private static final BrushSpec RoomGradient = Gradients.linearGradient(new Pair[]{new Pair(Float.valueOf(0.0f), new ColorValue(ColorFactory.fromLong(4279895347L))), new Pair(Float.valueOf(0.4f), new ColorValue(ColorFactory.fromLong(4279049022L))), new Pair(Float.valueOf(1.0f), new ColorValue(ColorFactory.fromLong(4278857242L)))}, 0L, 9187343241974906880L, 0);
    /**
     * Built through gradientOf with stops only and no start or end arguments. The middle stop at
     * 0.6 gives the first transition 60% of the span and the second 40%, and that middle color is
     * the same literal as SurfaceSheet.
     */
    private static final BrushSpec LoginGradient = Gradients.gradientOf(new Pair[]{new Pair(Float.valueOf(0.0f), new ColorValue(ColorFactory.fromLong(4279045402L))), new Pair(Float.valueOf(0.6f), new ColorValue(ColorFactory.fromLong(4279900718L))), new Pair(Float.valueOf(1.0f), new ColorValue(ColorFactory.fromLong(4279176995L)))});
    private static final BrushSpec BannerGradient = diagonalGradient(ColorFactory.fromLong(4281142106L), ColorFactory.fromLong(4279049022L));
    /**
     * SubHeaderGradientEnd is the same literal as Background, so the sub-header gradient ends on
     * the Background value; its start equals RoomGradient's first stop.
     */
    private static final long SubHeaderGradientStart = ColorFactory.fromLong(4279895347L);
    private static final long SubHeaderGradientEnd = ColorFactory.fromLong(4278848020L);
    private static final BrushSpec SubHeaderGradient = diagonalGradient(SubHeaderGradientStart, SubHeaderGradientEnd);
    /**
     * These four reuse named palette colors rather than literals, so editing Orange, RedSurface,
     * PinkLight, RedDeep or GoldSoft also changes the matching gradient.
     */
    private static final BrushSpec ExchangeGradient = diagonalGradient(Orange, RedSurface);
    private static final BrushSpec GiftSendGradient = diagonalGradient(PinkLight, RedSurface);
    private static final BrushSpec ReportGradient = diagonalGradient(RedSurface, RedDeep);
    private static final BrushSpec GoldGradient = diagonalGradient(WarningAmber, GoldSoft);

    // Two-color gradient running from the top-left origin towards the infinite bottom-right corner.
    private static final BrushSpec diagonalGradient(long start, long end) {
        // Unlike RoomGradient, it passes no stop offsets (null), only the two colors in order with
        // start first.
        return new LinearGradientBrush(ArrayUtils.listOf(new ColorValue[]{new ColorValue(start), new ColorValue(end)}), null, 0L, 9187343241974906880L, 0);
    }

    /**
     * The gradient getters hand back the single BrushSpec built at class load, so all callers
     * share one object rather than receiving a new brush per call.
     */
    public static final BrushSpec getBannerGradient() {
        return BannerGradient;
    }

    public static final BrushSpec getBrandGradient() {
        return BrandGradient;
    }

    public static final BrushSpec getExchangeGradient() {
        return ExchangeGradient;
    }

    public static final BrushSpec getGiftSendGradient() {
        return GiftSendGradient;
    }

    public static final BrushSpec getGoldGradient() {
        return GoldGradient;
    }

    public static final BrushSpec getLoginGradient() {
        return LoginGradient;
    }

    public static final BrushSpec getReportGradient() {
        return ReportGradient;
    }

    public static final BrushSpec getRoomGradient() {
        return RoomGradient;
    }

    public static final BrushSpec getSubHeaderGradient() {
        return SubHeaderGradient;
    }

    /**
     * The color getters return primitive longs, so each caller gets its own copy and cannot alter
     * the palette through it.
     */
    public static final long getBackground() {
        return Background;
    }

    public static final long getBlack() {
        return Black;
    }

    public static final long getBlue() {
        return Blue;
    }

    public static final long getBrandCyan() {
        return BrandCyan;
    }

    public static final long getBrandGold() {
        return BrandGold;
    }

    /**
     * Returns the same value as getBrandPink, because BrandGradientEnd is an alias.
     */
    public static final long getBrandGradientEnd() {
        return BrandGradientEnd;
    }

    /**
     * Same value as getBrandPurple.
     */
    public static final long getBrandGradientStart() {
        return BrandGradientStart;
    }

    public static final long getBrandPink() {
        return BrandPink;
    }

    public static final long getBrandPurple() {
        return BrandPurple;
    }

    public static final long getBrownGold() {
        return BrownGold;
    }

    public static final long getCardSurface() {
        return CardSurface;
    }

    /**
     * Equal to getWhiteA08, since both fields come from the same int.
     */
    public static final long getCardSurfaceStrong() {
        return CardSurfaceStrong;
    }

    public static final long getCyanDeep() {
        return CyanDeep;
    }

    public static final long getDangerRed() {
        return DangerRed;
    }

    public static final long getGoldSoft() {
        return GoldSoft;
    }

    public static final long getGrayDeep() {
        return GrayDeep;
    }

    public static final long getGrayNeutral() {
        return GrayNeutral;
    }

    public static final long getGreenBright() {
        return GreenBright;
    }

    public static final long getGreenEmerald() {
        return GreenEmerald;
    }

    public static final long getOrange() {
        return Orange;
    }

    public static final long getPinkDeep() {
        return PinkDeep;
    }

    public static final long getPinkLight() {
        return PinkLight;
    }

    public static final long getPinkSoft() {
        return PinkSoft;
    }

    public static final long getPurpleActive() {
        return PurpleActive;
    }

    public static final long getPurpleLight() {
        return PurpleLight;
    }

    public static final long getPurpleSoft() {
        return PurpleSoft;
    }

    public static final long getRedDeep() {
        return RedDeep;
    }

    public static final long getRedSurface() {
        return RedSurface;
    }

    /**
     * Same value as getBackground.
     */
    public static final long getSubHeaderGradientEnd() {
        return SubHeaderGradientEnd;
    }

    public static final long getSubHeaderGradientStart() {
        return SubHeaderGradientStart;
    }

    public static final long getSuccessGreen() {
        return SuccessGreen;
    }

    public static final long getSurfaceChatInput() {
        return SurfaceChatInput;
    }

    public static final long getSurfaceNav() {
        return SurfaceNav;
    }

    public static final long getSurfaceSelect() {
        return SurfaceSelect;
    }

    public static final long getSurfaceSheet() {
        return SurfaceSheet;
    }

    /**
     * Equal to getWhiteA40, because both fields share one literal.
     */
    public static final long getTextDisabled() {
        return TextDisabled;
    }

    public static final long getTextPrimary() {
        return TextPrimary;
    }

    public static final long getTextSecondary() {
        return TextSecondary;
    }

    public static final long getViolet() {
        return Violet;
    }

    /**
     * Always equal to getBrandGold.
     */
    public static final long getWarningAmber() {
        return WarningAmber;
    }

    public static final long getWhiteA06() {
        return WhiteA06;
    }

    public static final long getWhiteA08() {
        return WhiteA08;
    }

    public static final long getWhiteA12() {
        return WhiteA12;
    }

    public static final long getWhiteA15() {
        return WhiteA15;
    }

    public static final long getWhiteA20() {
        return WhiteA20;
    }

    /**
     * WhiteA06 through WhiteA40 each come from their own int literal; of these, only WhiteA08 and
     * WhiteA40 share a value with another field.
     */
    public static final long getWhiteA40() {
        return WhiteA40;
    }
}
