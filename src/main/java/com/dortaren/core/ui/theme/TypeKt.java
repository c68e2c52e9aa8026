/*
 * Builds one TypographySpec from nine text styles, sized from 26sp down to 11sp, each with a
 * separate sp value in its sixth argument. It exposes that typography, along with the default font
 * family, through static getters.
 */
package com.dortaren.core.ui.theme;

import text.TextStyleSpec;

import material.TypographySpec;

import font.FontFamilySpec;
import font.FontWeightSpec;

import units.TextUnits;

public final class TypeKt {
    /**
     * The nine styles are positional constructor arguments, so their order fixes which slot each
     * one fills; reordering them swaps their roles without any compile error.
     */
    private static final TypographySpec DortaRenTypography = new TypographySpec(new TextStyleSpec(0L, TextUnits.sp(26), FontWeightSpec.BOLD, 0L, 0, TextUnits.sp(34), 16646137), new TextStyleSpec(0L, TextUnits.sp(20), FontWeightSpec.SEMI_BOLD, 0L, 0, TextUnits.sp(28), 16646137), new TextStyleSpec(0L, TextUnits.sp(18), FontWeightSpec.SEMI_BOLD, 0L, 0, TextUnits.sp(26), 16646137), new TextStyleSpec(0L, TextUnits.sp(16), FontWeightSpec.MEDIUM, 0L, 0, TextUnits.sp(24), 16646137), new TextStyleSpec(0L, TextUnits.sp(16), FontWeightSpec.NORMAL, 0L, 0, TextUnits.sp(24), 16646137), new TextStyleSpec(0L, TextUnits.sp(14), FontWeightSpec.NORMAL, 0L, 0, TextUnits.sp(22), 16646137), new TextStyleSpec(0L, TextUnits.sp(14), FontWeightSpec.MEDIUM, 0L, 0, TextUnits.sp(20), 16646137), new TextStyleSpec(0L, TextUnits.sp(12), FontWeightSpec.MEDIUM, 0L, 0, TextUnits.sp(18), 16646137), new TextStyleSpec(0L, TextUnits.sp(11), FontWeightSpec.NORMAL, 0L, 0, TextUnits.sp(16), 16646137), 2347);
    /**
     * DortaRenFontFamily is not referenced by DortaRenTypography above.
     */
    private static final FontFamilySpec DortaRenFontFamily = FontFamilySpec.DEFAULT;

    public static final FontFamilySpec getDortaRenFontFamily() {
        return DortaRenFontFamily;
    }

    public static final TypographySpec getDortaRenTypography() {
        return DortaRenTypography;
    }
}
