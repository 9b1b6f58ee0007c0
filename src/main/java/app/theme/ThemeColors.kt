/*
 * Holds a theme's sixteen colour slots, each in a Compose mutable state, and exposes them through
 * read-only getters and many alias names that screens use, so each alias follows its slot. The
 * private states have no setter here, so the values stay as constructed. The top-level function of
 * the same name takes the slots as packed Long values and reinterprets each one's bits as the
 * ULong that a Compose Color wraps, so a Long with its top bit set keeps the same bits. It then
 * passes them in parameter order to the primary constructor, which is how AppTheme2 builds both of
 * its colour sets.
 */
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
     * Reading .value inside a composable registers a read, so a change to one slot would recompose
     * only the code that read that slot.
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
     * Each getter reads its state on every access instead of caching it, so composables always see
     * the slot's current value.
     */
    val primary: Color get() = _primary.value
    val secondary: Color get() = _secondary.value
    val surface: Color get() = _surface.value
    val error: Color get() = _error.value
    val onSurface: Color get() = _onSurface.value
    val tertiary: Color get() = _tertiary.value
    val onBackground: Color get() = _onBackground.value
    val onError: Color get() = _onError.value
    val onPrimary: Color get() = _onPrimary.value
    val onSecondary: Color get() = error
    val outline: Color get() = _outline.value
    val surfaceVariant: Color get() = _surfaceVariant.value
    val onTertiary: Color get() = _onTertiary.value
    val primaryContainer: Color get() = _primaryContainer.value
    val errorContainer: Color get() = _errorContainer.value
    val inverseSurface: Color get() = _inverseSurface.value

    /**
     * The names the screens read. Pages come from secondary (light in the light theme, dark in the
     * dark one) and cards from surface; main text and icons from error, secondary text from
     * onSurface; the red of onError is the accent, which the top bars also fill with (their text
     * and icons are onBackground). Each follows its slot when the theme changes.
     */
    val background: Color get() = secondary
    val backgroundColor: Color get() = secondary
    /**
     * List items read onSurface, the same slot as secondary text, so the two always share one
     * colour.
     */
    val itemBackground: Color get() = onSurface
    val secondaryContainer: Color get() = surface
    val surfaceContainer: Color get() = surface
    val text: Color get() = error
    val textColor: Color get() = error
    val textPrimary: Color get() = error
    val bodyText: Color get() = error
    val title: Color get() = error
    val content: Color get() = error
    val contentColor: Color get() = error
    val iconColor: Color get() = error
    val iconTint: Color get() = error
    val backIconTint: Color get() = error
    val toastText: Color get() = error
    val secondaryText: Color get() = onSurface
    val textSecondary: Color get() = onSurface
    val onSurfaceVariant: Color get() = onSurface
    val unselected: Color get() = onSurface
    /**
     * Hints, placeholders and disabled text all share errorContainer and change together.
     */
    val hintColor: Color get() = errorContainer
    val hint: Color get() = errorContainer
    val disabledTextColor: Color get() = errorContainer
    val accent: Color get() = onError
    val accentColor: Color get() = onError
    val selected: Color get() = onError
    val highlight: Color get() = onError
    val cursorColor: Color get() = onError
    val progressColor: Color get() = onError
    val findTint: Color get() = onError
    /**
     * Filter icons use onBackground, the colour the top bars use for their text and icons.
     */
    val filterTint: Color get() = onBackground
    /**
     * Badges take surfaceVariant, while outline variants, dividers and progress tracks below share
     * onTertiary.
     */
    val badge: Color get() = surfaceVariant
    val outlineVariant: Color get() = onTertiary
    val divider: Color get() = onTertiary
    val progressTrack: Color get() = onTertiary
    val hover: Color get() = primaryContainer
    /**
     * Toasts sit on inverseSurface, which the dark set builds from AppColors.translucentBlack.
     */
    val toastContainer: Color get() = inverseSurface
    /**
     * A constant rather than a slot, so it stays white in both themes.
     */
    val overlayText: Color get() = Color.White

    /** The call form some screens use; each returns the colour of the same name. */
    fun primary() = primary
    /**
     * Each call re-reads the property, so the call form returns the same current state value as
     * the property form.
     */
    fun surface() = surface
    fun error() = error
    fun onSurface() = onSurface
    fun backgroundColor() = backgroundColor
    fun surfaceContainer() = surfaceContainer
    fun text() = text
    fun textColor() = textColor
    fun iconTint() = iconTint
    fun progressTrack() = progressTrack
}

/**
 * Builds the colours from the packed values of AppColors (a Compose Color is a Long there).
 */
fun ThemeColors(
    initialPrimary: Long,
    initialOnPrimary: Long,
    initialSecondary: Long,
    initialSurface: Long,
    initialError: Long,
    initialOnSurface: Long,
    initialTertiary: Long,
    initialOnSecondary: Long,
    initialOutline: Long,
    initialSurfaceVariant: Long,
    initialOnTertiary: Long,
    initialPrimaryContainer: Long,
    initialOnBackground: Long,
    initialOnError: Long,
    initialErrorContainer: Long,
    initialInverseSurface: Long,
) = listOf(
    initialPrimary, initialOnPrimary, initialSecondary, initialSurface, initialError, initialOnSurface,
    initialTertiary, initialOnSecondary, initialOutline, initialSurfaceVariant, initialOnTertiary,
    initialPrimaryContainer, initialOnBackground, initialOnError, initialErrorContainer, initialInverseSurface,
).map { Color(it.toULong()) }.let { c ->
    ThemeColors(c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15])
}
