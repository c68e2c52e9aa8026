/*
 * Parses a trimmed "#RRGGBB" string into an opaque Compose Color, and returns null for null or
 * malformed input.
 */
package com.dortaren.core.ui.theme

import androidx.compose.ui.graphics.Color

fun String?.toColorOrNull(): Color? {
    val value = this?.trim().orEmpty()
    if (!value.matches(Regex("#[0-9A-Fa-f]{6}"))) return null
    return try {
        Color(value.substring(1).toLong(16) or 0xFF000000L)
    } catch (_: NumberFormatException) {
        null
    }
}
