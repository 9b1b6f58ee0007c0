package app.theme

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Theme colors class that holds all colors for an app theme.
 */
class ThemeColors(
    initialPrimary: Color,
    initialOnPrimary: Color,
    initialSecondary: Color,
    initialSurface: Color,
    initialError: Color,
    initialOnSurface: Color,
    initialTertiary: Color,
    initialOnSecondary: Color,
    initialOutline: Color,
    initialSurfaceVariant: Color,
    initialOnTertiary: Color,
    initialPrimaryContainer: Color,
    initialOnBackground: Color,
    initialOnError: Color,
    initialErrorContainer: Color,
    initialInverseSurface: Color,
) {
    /**
     * Each color lives in Compose snapshot state, so a composable that reads one of the getters
     * below is recomposed when that state changes. The constructor arguments are only the starting
     * values.
     */
    private val _primary = mutableStateOf(initialPrimary)
    private val _onPrimary = mutableStateOf(initialOnPrimary)
    private val _secondary = mutableStateOf(initialSecondary)
    private val _surface = mutableStateOf(initialSurface)
    private val _error = mutableStateOf(initialError)
    private val _onSurface = mutableStateOf(initialOnSurface)
    private val _tertiary = mutableStateOf(initialTertiary)
    private val _onSecondary = mutableStateOf(initialOnSecondary)
    private val _outline = mutableStateOf(initialOutline)
    private val _surfaceVariant = mutableStateOf(initialSurfaceVariant)
    private val _onTertiary = mutableStateOf(initialOnTertiary)
    private val _primaryContainer = mutableStateOf(initialPrimaryContainer)
    private val _onBackground = mutableStateOf(initialOnBackground)
    private val _onError = mutableStateOf(initialOnError)
    private val _errorContainer = mutableStateOf(initialErrorContainer)
    private val _inverseSurface = mutableStateOf(initialInverseSurface)

    /**
     * Each getter reads the state on every access instead of caching it. That read is what
     * registers the dependency with the current composition or snapshot observer.
     */
    val primary: Color get() = _primary.value
    val secondary: Color get() = _secondary.value
    val surface: Color get() = _surface.value
    val error: Color get() = _error.value
    val onSurface: Color get() = _onSurface.value
    val tertiary: Color get() = _tertiary.value
    val onBackground: Color get() = _onBackground.value
    val onError: Color get() = _onError.value
}
