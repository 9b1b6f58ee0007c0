@file:JvmName("AppCircularProgressIndicatorKt")

package app.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Determinate circular indicator. An omitted colour is the theme's primary, an omitted track
 * colour is transparent.
 */
@Composable
fun AppCircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = Color.Transparent,
    // The determinate form defaults to a butt cap, while the indeterminate overload below uses
    // square.
    strokeCap: StrokeCap = StrokeCap.Butt,
) {
    // Parameters line up with CircularProgressIndicator's, so each is forwarded unchanged.
    CircularProgressIndicator(
        progress = { progress },
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}

/**
 * Indeterminate overload with no progress.
 */
@Composable
fun AppCircularProgressIndicator(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.primary,
    strokeWidth: Dp = ProgressIndicatorDefaults.CircularStrokeWidth,
    trackColor: Color = Color.Transparent,
    // Differs from the determinate overload, which defaults to a butt cap.
    strokeCap: StrokeCap = StrokeCap.Square,
) {
    CircularProgressIndicator(
        modifier = modifier,
        color = color,
        strokeWidth = strokeWidth,
        trackColor = trackColor,
        strokeCap = strokeCap,
    )
}
