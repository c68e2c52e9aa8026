/*
 * Four gift tiers, SMALL through LEGEND in declaration order, with one cached EnumEntries.
 */
package com.dortaren.core.ui.gift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 礼物档位。
 */
public enum GiftTier {
    SMALL,
    MEDIUM,
    LARGE,
    LEGEND;

    private static final EnumEntries<GiftTier> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GiftTier> getEntries() {
        return ENTRIES;
    }
}
