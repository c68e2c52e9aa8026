/*
 * Four badge tones; ENTRIES is built once from values() by enumEntries, and getEntries always returns
 * that same object.
 */
package com.dortaren.core.ui.component;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** Tone of a small inline badge. */
public enum LxBadgeTone {
    Live,
    Paid,
    Gold,
    Neutral;

    private static final EnumEntries<LxBadgeTone> ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<LxBadgeTone> getEntries() {
        return ENTRIES;
    }
}
