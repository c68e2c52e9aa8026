/*
 * Shows a long amount as text. DiamondText_uDo3WH8 uses Formatter.diamonds and MoneyText_uDo3WH8
 * uses Formatter.cny; apart from that, the d0 key and the last j_2 argument, their bodies match.
 * Each merges the caller's $changed and $default into $dirty, fills in omitted arguments, passes
 * the text to P2_2.b, and hands a j_2 to the object that w() returns.
 */
package com.dortaren.core.ui.component;

import L0.I;

import N.G_2;
import N.P2_2;
import N.U2_2;
import N.V2_2;

import Q0.l_2;

import R.n_2;
import R.p0_2;
import R.r_2;

import com.dortaren.core.util.Formatter;

import d0.o_2;

public final class MoneyTextKt {

    /** Diamond total, formatted via [Formatter]. Style, color and weight default
     *  to theme values. */
    public static final void DiamondText_uDo3WH8(final long diamonds, o_2 modifier, I style, long color, l_2 fontWeight, n_2 $composer, final int $changed, final int $default) {
        r_2 $composer$iv = (r_2) $composer;
        $composer$iv.d0(1974369018);
        // Each parameter owns a three-bit group in $dirty, starting at 2, 16, 128, 1024 and 8192;
        // modifier, for example, spans 16, 32 and 64. A group the caller already set in $changed
        // is kept as is.
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer$iv.g(diamonds) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer$iv.h(modifier) ? 32 : 16;
        }

        // style and color have no omitted-only branch: a defaulted one gets 128 or 1024, and only
        // a value the caller passed goes to h or g.
        if (($changed & 384) == 0) {
            $dirty |= ($default & 4) == 0 && $composer$iv.h(style) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && $composer$iv.g(color) ? 2048 : 1024;
        }

        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer$iv.h(fontWeight) ? 16384 : 8192;
        }

        // 9363 is bit 0 plus each group's lowest bit (1+2+16+128+1024+8192), and 9362 is the same
        // without bit 0. So every group must carry its lowest bit, bit 0 must be clear and G()
        // must be true; then only V() runs and P2_2.b is not called.
        if (($dirty & 9363) == 9362 && $composer$iv.G()) {
            $composer$iv.V();
        } else {
            $composer$iv.X();
            // With bit 0 of $changed set and E() false, the arguments keep their incoming values.
            // The masks -897 (~896) and -7169 (~7168) still empty the style and color groups when
            // those were defaulted.
            if (($changed & 1) != 0 && !$composer$iv.E()) {
                $composer$iv.V();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }

                if (($default & 8) != 0) {
                    $dirty &= -7169;
                }
            } else {
                if (($default & 2) != 0) {
                    modifier = d0.l_2.b;
                }

                if (($default & 4) != 0) {
                    style = ((U2_2) $composer$iv.m(V2_2.a)).j;
                    $dirty &= -897;
                }

                if (($default & 8) != 0) {
                    color = ((G_2) $composer$iv.m(N.I.a)).q_3;
                    $dirty &= -7169;
                }

                // fontWeight falls back to the constant l_2.l, not to a value read through m as
                // style and color are.
                if (($default & 16) != 0) {
                    fontWeight = l_2.l;
                }
            }

            $composer$iv.t();
            // The packed ints move groups to P2_2.b's argument slots. modifier stays at 16-64,
            // color shifts right 3 to 896 for argument 2, and fontWeight shifts left 3 into 458752
            // for argument 5. style shifts left 12 into 3670016, which is argument 16, counted in
            // the second int. The diamonds group is not forwarded.
            P2_2.b(Formatter.INSTANCE.diamonds(diamonds), modifier, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer$iv, $dirty >> 3 & 896 | $dirty & 112 | 458752 & $dirty << 3, $dirty << 12 & 3670016, 65496);
        }

        final p0_2 endRestartGroup = $composer$iv.w();
        if (endRestartGroup != null) {
            // Runs only when w() returns non-null. The j_2 keeps the arguments after defaults were
            // filled in, together with the caller's original $changed and $default rather than
            // $dirty.
            endRestartGroup.d = new j_2(diamonds, modifier, style, color, fontWeight, $changed, $default, 1);
        }
    }

    /** Re-runs [DiamondText_uDo3WH8] when its restart group is recomposed. */
    private static final Y2.G_2 diamondTextWrapper(long diamonds, o_2 modifier, I style, long color, l_2 fontWeight, int $changed, int $default, n_2 $composer, int $force) {
        // ORs bit 0 into the original $changed and passes it through R.d_2.c0. $default is reused
        // as is, so omitted arguments are filled in again.
        DiamondText_uDo3WH8(diamonds, modifier, style, color, fontWeight, $composer, R.d_2.c0($changed | 1), $default);
        return Y2.G_2.a;
    }

    /** Amount formatted as CNY via [Formatter]. Style, color and weight default
     *  to theme values. */
    public static final void MoneyText_uDo3WH8(final long cents, o_2 modifier, I style, long color, l_2 fontWeight, n_2 $composer, final int $changed, final int $default) {
        r_2 $composer$iv = (r_2) $composer;
        $composer$iv.d0(-406204186);
        // Same bit handling as DiamondText_uDo3WH8, with cents in the first group.
        int $dirty = $changed;
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty |= $composer$iv.g(cents) ? 4 : 2;
        }

        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 48) == 0) {
            $dirty |= $composer$iv.h(modifier) ? 32 : 16;
        }

        if (($changed & 384) == 0) {
            $dirty |= ($default & 4) == 0 && $composer$iv.h(style) ? 256 : 128;
        }

        if (($changed & 3072) == 0) {
            $dirty |= ($default & 8) == 0 && $composer$iv.g(color) ? 2048 : 1024;
        }

        if (($default & 16) != 0) {
            $dirty |= 24576;
        } else if (($changed & 24576) == 0) {
            $dirty |= $composer$iv.h(fontWeight) ? 16384 : 8192;
        }

        if (($dirty & 9363) == 9362 && $composer$iv.G()) {
            $composer$iv.V();
        } else {
            $composer$iv.X();
            if (($changed & 1) != 0 && !$composer$iv.E()) {
                $composer$iv.V();
                if (($default & 4) != 0) {
                    $dirty &= -897;
                }

                if (($default & 8) != 0) {
                    $dirty &= -7169;
                }
            } else {
                if (($default & 2) != 0) {
                    modifier = d0.l_2.b;
                }

                if (($default & 4) != 0) {
                    style = ((U2_2) $composer$iv.m(V2_2.a)).j;
                    $dirty &= -897;
                }

                if (($default & 8) != 0) {
                    color = ((G_2) $composer$iv.m(N.I.a)).q_3;
                    $dirty &= -7169;
                }

                if (($default & 16) != 0) {
                    fontWeight = l_2.l;
                }
            }

            $composer$iv.t();
            // Same slot mapping as DiamondText_uDo3WH8; only the Formatter call differs.
            P2_2.b(Formatter.INSTANCE.cny(cents), modifier, color, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, $composer$iv, $dirty >> 3 & 896 | $dirty & 112 | 458752 & $dirty << 3, $dirty << 12 & 3670016, 65496);
        }

        final p0_2 endRestartGroup = $composer$iv.w();
        if (endRestartGroup != null) {
            endRestartGroup.d = new j_2(cents, modifier, style, color, fontWeight, $changed, $default, 0);
        }
    }

    /** Re-runs [MoneyText_uDo3WH8] when its restart group is recomposed. */
    private static final Y2.G_2 moneyTextWrapper(long cents, o_2 modifier, I style, long color, l_2 fontWeight, int $changed, int $default, n_2 $composer, int $force) {
        MoneyText_uDo3WH8(cents, modifier, style, color, fontWeight, $composer, R.d_2.c0($changed | 1), $default);
        return Y2.G_2.a;
    }

    /**
     * Public entry points; each forwards all its arguments unchanged to its private wrapper.
     */
    public static Y2.G_2 restartMoneyText(long cents, o_2 modifier, I style, long color, l_2 fontWeight, int $changed, int $default, n_2 $composer, int $force) {
        return moneyTextWrapper(cents, modifier, style, color, fontWeight, $changed, $default, $composer, $force);
    }

    public static Y2.G_2 restartDiamondText(long diamonds, o_2 modifier, I style, long color, l_2 fontWeight, int $changed, int $default, n_2 $composer, int $force) {
        return diamondTextWrapper(diamonds, modifier, style, color, fontWeight, $changed, $default, $composer, $force);
    }
}
