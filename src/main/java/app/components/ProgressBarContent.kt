/*
 * Draws a full-width linear progress bar in the theme's primary colour, on a track of the same
 * colour at 24% alpha.
 */
package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun AnimatedVisibilityScope.ProgressBarContent(
  progressState: MutableIntState
) {
  LinearProgressIndicator(
    progress = progressState.intValue / 100f,
    modifier = Modifier.fillMaxWidth(),
    color = AppTheme.colors.primary,
    trackColor = AppTheme.colors.primary.copy(alpha = 0.24f),
  )
}
