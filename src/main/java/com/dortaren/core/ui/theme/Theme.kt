/*
 * Builds one dark Material 3 color scheme from the brand colors and wraps content in MaterialTheme
 * with that scheme and the app typography.
 */
package com.dortaren.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

/**
 * Several roles share colors: surface reuses Background, and both outline and outlineVariant reuse
 * CardSurfaceStrong, so changing one of these constants changes each role that uses it.
 */
private val DortaRenDarkColorScheme = darkColorScheme(
    primary = BrandPurple,
    onPrimary = TextPrimary,
    secondary = BrandPink,
    onSecondary = TextPrimary,
    tertiary = BrandCyan,
    background = Background,
    onBackground = TextPrimary,
    surface = Background,
    surfaceVariant = CardSurface,
    onSurface = TextPrimary,
    onSurfaceVariant = TextSecondary,
    error = DangerRed,
    onError = TextPrimary,
    outline = CardSurfaceStrong,
    outlineVariant = CardSurfaceStrong
)

@Composable
fun DortaRenTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = DortaRenDarkColorScheme,
        typography = DortaRenTypography,
        content = content
    )
}
