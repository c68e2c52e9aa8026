/*
 * Provides a fixed scale of text styles from 9sp to 28sp that vary only in font size and weight,
 * held in static fields and reached through the single INSTANCE. The private constructor keeps
 * INSTANCE the only object, so callers read styles as DortaRenText.INSTANCE.getX() and all share the
 * same TextStyleSpec objects.
 */
package com.dortaren.core.ui.theme;

import text.TextStyleSpec;

import font.FontWeightSpec;

import units.TextUnits;

public final class DortaRenText {
    public static final int $stable = 0;
    /**
     * INSTANCE is created before the style fields are initialized. This causes no problem because
     * the constructor is empty and the getters read the static fields only when called.
     */
    public static final DortaRenText INSTANCE = new DortaRenText();
    /**
     * Every style passes 0L as the sixth argument, where TypeKt passes an sp value, and the same
     * final int, so only size and weight differ between entries.
     */
    private static final TextStyleSpec badge = new TextStyleSpec(0L, TextUnits.sp(9), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec tiny = new TextStyleSpec(0L, TextUnits.sp(10), FontWeightSpec.NORMAL, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec tinyMedium = new TextStyleSpec(0L, TextUnits.sp(10), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec caption = new TextStyleSpec(0L, TextUnits.sp(11), FontWeightSpec.NORMAL, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec captionMedium = new TextStyleSpec(0L, TextUnits.sp(11), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec label = new TextStyleSpec(0L, TextUnits.sp(12), FontWeightSpec.NORMAL, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec labelMedium = new TextStyleSpec(0L, TextUnits.sp(12), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec bodySmall = new TextStyleSpec(0L, TextUnits.sp(13), FontWeightSpec.NORMAL, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec bodySmallMedium = new TextStyleSpec(0L, TextUnits.sp(13), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec body = new TextStyleSpec(0L, TextUnits.sp(14), FontWeightSpec.NORMAL, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec bodyMedium = new TextStyleSpec(0L, TextUnits.sp(14), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    /**
     * bodyLarge has no NORMAL-weight sibling; at 15sp it comes only in MEDIUM.
     */
    private static final TextStyleSpec bodyLarge = new TextStyleSpec(0L, TextUnits.sp(15), FontWeightSpec.MEDIUM, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec title = new TextStyleSpec(0L, TextUnits.sp(16), FontWeightSpec.SEMI_BOLD, 0L, 0, 0L, 16777209);
    /**
     * titleLarge and subTitle are both 17sp and differ only in weight, SEMI_BOLD versus BOLD, so
     * choosing between them changes stroke weight, not size.
     */
    private static final TextStyleSpec titleLarge = new TextStyleSpec(0L, TextUnits.sp(17), FontWeightSpec.SEMI_BOLD, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec subTitle = new TextStyleSpec(0L, TextUnits.sp(17), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec headline = new TextStyleSpec(0L, TextUnits.sp(18), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec headlineLarge = new TextStyleSpec(0L, TextUnits.sp(20), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);
    /**
     * number is 22sp BOLD, between headlineLarge at 20sp and display at 24sp.
     */
    private static final TextStyleSpec number = new TextStyleSpec(0L, TextUnits.sp(22), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);
    private static final TextStyleSpec display = new TextStyleSpec(0L, TextUnits.sp(24), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);
    /**
     * displayLarge, at 28sp BOLD, is the largest size in the scale.
     */
    private static final TextStyleSpec displayLarge = new TextStyleSpec(0L, TextUnits.sp(28), FontWeightSpec.BOLD, 0L, 0, 0L, 16777209);

    /**
     * The getters are instance methods on the singleton and return the shared static style; no
     * copy is ever made here.
     */
    public final TextStyleSpec getBadge() {
        return badge;
    }

    public final TextStyleSpec getBody() {
        return body;
    }

    public final TextStyleSpec getBodyLarge() {
        return bodyLarge;
    }

    public final TextStyleSpec getBodyMedium() {
        return bodyMedium;
    }

    public final TextStyleSpec getBodySmall() {
        return bodySmall;
    }

    public final TextStyleSpec getBodySmallMedium() {
        return bodySmallMedium;
    }

    public final TextStyleSpec getCaption() {
        return caption;
    }

    public final TextStyleSpec getCaptionMedium() {
        return captionMedium;
    }

    public final TextStyleSpec getDisplay() {
        return display;
    }

    public final TextStyleSpec getDisplayLarge() {
        return displayLarge;
    }

    public final TextStyleSpec getHeadline() {
        return headline;
    }

    public final TextStyleSpec getHeadlineLarge() {
        return headlineLarge;
    }

    public final TextStyleSpec getLabel() {
        return label;
    }

    public final TextStyleSpec getLabelMedium() {
        return labelMedium;
    }

    public final TextStyleSpec getNumber() {
        return number;
    }

    public final TextStyleSpec getSubTitle() {
        return subTitle;
    }

    public final TextStyleSpec getTiny() {
        return tiny;
    }

    public final TextStyleSpec getTinyMedium() {
        return tinyMedium;
    }

    /**
     * Gives 16sp SEMI_BOLD; getTitleLarge below steps up to 17sp.
     */
    public final TextStyleSpec getTitle() {
        return title;
    }

    public final TextStyleSpec getTitleLarge() {
        return titleLarge;
    }

    /**
     * Private, so no instance other than INSTANCE can be created from outside the class.
     */
    private DortaRenText() {
    }
}
