/*
 * Four gift tiers, SMALL through LEGEND in declaration order, with one cached EntryList.
 */
package com.dortaren.core.ui.gift;

import com.dortaren.user.EnumEntries;

import enums.EntryList;

/**
 * 礼物档位。
 */
public enum GiftTier {
    SMALL,
    MEDIUM,
    LARGE,
    LEGEND;

    private static final EntryList $ENTRIES = EnumEntries.enumEntries(values());

    public static EntryList getEntries() {
        return $ENTRIES;
    }
}
