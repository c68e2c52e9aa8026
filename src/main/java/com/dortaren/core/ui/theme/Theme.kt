package com.dortaren.core.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable

private val DortaRenDarkColorScheme = darkColorScheme(
    primary = brandPurple,
    onPrimary = textPrimary,
    secondary = brandPink,
    onSecondary = textPrimary,
    tertiary = brandCyan,
    background = background,
    onBackground = textPrimary,
    surface = background,
    surfaceVariant = cardSurface,
    onSurface = textPrimary,
    onSurfaceVariant = textSecondary,
    error = dangerRed,
    onError = textPrimary,
    outline = cardSurfaceStrong,
    outlineVariant = cardSurfaceStrong
)

@Composable
fun DortaRenTheme(
    darkTheme: Boolean = true,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colorScheme = DortaRenDarkColorScheme,
        typography = dortaRenTypography,
        content = content
    )
}
