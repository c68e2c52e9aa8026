/*
 * Four badge tones; ENTRIES is built once from values() by D_2.x, and getEntries always returns
 * that same object.
 */
package com.dortaren.core.ui.component;

import com.dortaren.user.D_2;

import f3.a_2;

/** Tone of a small inline badge. */
public enum LxBadgeTone {
    Live,
    Paid,
    Gold,
    Neutral;

    private static final a_2 ENTRIES = D_2.x(values());

    public static a_2 getEntries() {
        return ENTRIES;
    }
}
