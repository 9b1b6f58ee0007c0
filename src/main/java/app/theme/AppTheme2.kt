/*
 * Supplies the app's Compose theme: it picks one of two fixed colour sets from a stored mode or
 * the system dark setting, and passes that set down the tree through composition locals along with
 * shapes, typography, content colour, text style and selection colours. It also tints the window's
 * status and navigation bars. The bar colours are written from a LaunchedEffect keyed on a
 * remembered window holder, so they are set after composition and again only when the window or
 * the chosen set changes. `AppTheme2 { ... }` and ProvideTheme take the same path.
 */
package app.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import app.toast.ContextUtils
import com.android.ienjoy.app.theme.AppTheme

/**
 * App theme that provides access to the current theme's colors, shapes and typography.
 */
object AppTheme2 {
    /**
     * Built once through the Long overload of ThemeColors, so every caller shares this instance,
     * and ProvideTheme tells the two sets apart by identity.
     */
    val LightColors = ThemeColors(
        initialPrimary = AppColors.red,
        initialOnPrimary = AppColors.lightGray,
        initialSecondary = AppColors.lightGray,
        initialSurface = AppColors.white,
        initialError = AppColors.blue,
        initialOnSurface = AppColors.indigo,
        initialTertiary = AppColors.white,
        initialOnSecondary = AppColors.white,
        initialOutline = AppColors.green,
        initialSurfaceVariant = AppColors.orange,
        initialOnTertiary = AppColors.silver,
        initialPrimaryContainer = AppColors.silver,
        initialOnBackground = AppColors.white,
        initialOnError = AppColors.red,
        initialErrorContainer = AppColors.purple,
        initialInverseSurface = AppColors.silver,
    )

    val DarkColors = ThemeColors(
        initialPrimary = AppColors.blue,
        initialOnPrimary = AppColors.teal,
        initialSecondary = AppColors.darkGreen,
        initialSurface = AppColors.teal,
        initialError = AppColors.pink,
        initialOnSurface = AppColors.pink,
        initialTertiary = AppColors.silver,
        initialOnSecondary = AppColors.darkGreen,
        initialOutline = AppColors.green,
        initialSurfaceVariant = AppColors.red,
        initialOnTertiary = AppColors.indigo,
        initialPrimaryContainer = AppColors.blue,
        initialOnBackground = AppColors.blue,
        initialOnError = AppColors.red,
        initialErrorContainer = AppColors.indigo,
        initialInverseSurface = AppColors.translucentBlack,
    )

    @JvmField
    val LocalColors = staticCompositionLocalOf { LightColors }
    @JvmField
    val LocalShapes = staticCompositionLocalOf { Shapes() }
    @JvmField
    val LocalTypography = staticCompositionLocalOf { Typography() }

    /**
     * Call form of ProvideTheme: `AppTheme2 { ... }`.
     */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ProvideTheme(content)

    @Composable
    fun ProvideTheme(content: @Composable () -> Unit) {
        val themeMode = AppTheme.themeMode
        // Mode 1 forces light and 2 forces dark; any other value, for example 0, follows
        // isSystemInDarkTheme.
        val isDarkTheme = when (themeMode) {
            1 -> false
            2 -> true
            else -> isSystemInDarkTheme()
        }

        val currentColors = if (isDarkTheme) DarkColors else LightColors
        val view = LocalView.current
        // Inside a Compose Dialog the view's parent implements DialogWindowProvider, so the
        // dialog's own window is styled; elsewhere the window comes from ContextUtils. Later uses
        // go through ?., so a null window only skips those writes.
        val dialogWindow = (view.parent as? DialogWindowProvider)?.window
            ?: ContextUtils.findWindow(view.context)

        // Keyed on view and window, so a new holder, and with it a restart of the effect below,
        // happens only when either changes.
        val holder = remember(view, dialogWindow) { WindowHolder(dialogWindow, view) }
        val finalIsDarkTheme = currentColors === LightColors

        LaunchedEffect(holder, finalIsDarkTheme) {
            // A 30% black scrim keeps 70% of each channel of the colour beneath; over pure white
            // that gives about 179 of 255.
            val scrim = Color.Black.copy(alpha = 0.3f)
            val scrimmedNavColor = scrim.compositeOver(currentColors.onBackground)
            val backgroundColor = Color.Transparent
            val systemBarsLightTheme = backgroundColor.luminance() > 0.5f
            holder.insetsController?.isAppearanceLightStatusBars = systemBarsLightTheme
            holder.window?.let { window ->
                val statusBarColor = if (systemBarsLightTheme &&
                    holder.insetsController?.isAppearanceLightStatusBars != true
                ) {
                    scrim.compositeOver(backgroundColor)
                } else {
                    backgroundColor
                }
                @Suppress("DEPRECATION")
                window.statusBarColor = statusBarColor.toArgb()
            }
            holder.insetsController?.isAppearanceLightNavigationBars = finalIsDarkTheme
            // The property exists only from API 29 (Q), hence the check; false stops the system
            // drawing its own contrast scrim behind the navigation bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                holder.window?.isNavigationBarContrastEnforced = false
            }
            holder.window?.let { window ->
                @Suppress("DEPRECATION")
                window.navigationBarColor = if (finalIsDarkTheme &&
                    holder.insetsController?.isAppearanceLightNavigationBars != true
                ) {
                    scrimmedNavColor
                } else {
                    currentColors.onBackground
                }.toArgb()
            }
        }

        // The handle uses AppTheme.colors.onError at full strength and the selected-text highlight
        // uses the same colour at 20% alpha.
        val selectionColors = TextSelectionColors(
            handleColor = AppTheme.colors.onError,
            backgroundColor = AppTheme.colors.onError.copy(alpha = 0.2f),
        )

        // LocalTextStyle keeps the inherited style and overrides only the font size, to 16sp.
        // LocalContentColor makes the error slot the default for text and icons that set no colour
        // of their own.
        CompositionLocalProvider(
            LocalColors provides currentColors,
            LocalShapes provides AppShapes.defaultShapes,
            LocalTypography provides Typography(),
            LocalContentColor provides currentColors.error,
            LocalTextStyle provides LocalTextStyle.current.copy(fontSize = 16.sp),
            LocalTextSelectionColors provides selectionColors,
            content = content
        )
    }
}
