/*
 * Lists eleven gift motion styles in a fixed declaration order and builds their EnumEntries once, at
 * class load, from values().
 */
package com.dortaren.core.ui.gift;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 礼物动效套件。
 */
public enum GiftMotion {
    HEART_RISE,
    CANDY_BOUNCE,
    CAKE_BLOOM,
    BOUQUET_BLOOM,
    RING_SPARKLE,
    CROWN_DROP,
    CAR_DASH,
    ROCKET_LAUNCH,
    YACHT_SAIL,
    CASTLE_RISE,
    GALAXY_SWIRL;

    private static final EnumEntries<GiftMotion> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<GiftMotion> getEntries() {
        return ENTRIES;
    }
}
