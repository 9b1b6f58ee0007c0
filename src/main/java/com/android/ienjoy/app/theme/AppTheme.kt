package com.android.ienjoy.app.theme

import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.theme.ThemeColors

/**
 * The theme as Kotlin composables read it; each value comes from app.theme.AppTheme.
 */
object AppTheme {
    val colors: ThemeColors
        @Composable get() = app.theme.AppTheme.getColors(currentComposer)

    val shapes: Shapes
        @Composable get() = app.theme.AppTheme.getShapes(currentComposer)

    val typography: Typography
        @Composable get() = app.theme.AppTheme.getTypography(currentComposer)

    val themeMode: Int
        @Composable get() = app.theme.AppTheme.getThemeMode(currentComposer)

    @Suppress("UNCHECKED_CAST")
    val themeModes: List<Int> = app.theme.AppTheme.themeModes as List<Int>
}

/** The colours of the current theme, as the components call them. */
@Composable
fun appColors(): ThemeColors = AppTheme.colors
