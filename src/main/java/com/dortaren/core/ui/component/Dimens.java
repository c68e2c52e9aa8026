/*
 * Holds the spacing scale as float constants on a singleton: paddings of 8, 12, 16 and 24, plus
 * gaps that read the three smallest paddings. Each getter returns its constant unchanged.
 */
package com.dortaren.core.ui.component;

public final class Dimens {
    public static final Dimens INSTANCE = new Dimens();
    private static final float PAD_S = 8;
    private static final float PAD_M = 12;
    private static final float PAD_L = 16;
    private static final float PAD_XL = 24;
    /**
     * Gaps are aliases, so changing PAD_S to 10 also changes GAP_S to 10.
     */
    private static final float GAP_S = PAD_S;
    private static final float GAP_M = PAD_M;
    private static final float GAP_L = PAD_L;

    private Dimens() {}

    public final float getGAP_L() { return GAP_L; }

    public final float getGAP_M() { return GAP_M; }

    public final float getGAP_S() { return GAP_S; }

    public final float getPAD_L() { return PAD_L; }

    public final float getPAD_M() { return PAD_M; }

    public final float getPAD_S() { return PAD_S; }

    public final float getPAD_XL() { return PAD_XL; }
}
