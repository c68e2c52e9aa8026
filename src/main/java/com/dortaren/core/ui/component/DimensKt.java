/*
 * Builds the shared corner shapes once, as static C.d_2 values from e_2 factories, and every
 * getter call returns that same object.
 */
package com.dortaren.core.ui.component;

import C.e_2;

public final class DimensKt {
    /** Shared corner radii. The design uses two card sizes and two
     *  button sizes; named so call sites say *why* instead of restating a number. */
    private static final C.d_2 RoundedCard = e_2.a(14);

    private static final C.d_2 RoundedCardLarge = e_2.a(16);

    private static final C.d_2 RoundedButton = e_2.a(12);

    private static final C.d_2 RoundedButtonSmall = e_2.a(10);

    private static final C.d_2 RoundedSheet;

    static {
        // RoundedSheet alone comes from e_2.b, given the same 20 twice, instead of the
        // single-argument e_2.a used for the other four shapes.
        float radius = 20;
        RoundedSheet = e_2.b(radius, radius);
    }

    public static final C.d_2 getRoundedButton() {
        return RoundedButton;
    }

    public static final C.d_2 getRoundedButtonSmall() {
        return RoundedButtonSmall;
    }

    public static final C.d_2 getRoundedCard() {
        return RoundedCard;
    }

    public static final C.d_2 getRoundedCardLarge() {
        return RoundedCardLarge;
    }

    public static final C.d_2 getRoundedSheet() {
        return RoundedSheet;
    }
}
