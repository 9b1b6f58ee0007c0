package app.components

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Divider in the theme's divider colour. With a width it is a vertical line of that width over
 * the full height (between buttons of a row); otherwise a horizontal line over the full width,
 * height thick.
 */
@Composable
fun AppDivider(width: Dp? = null, height: Dp? = null) {
    if (width != null) {
        VerticalDivider(thickness = width, color = AppTheme.colors.divider)
    } else {
        HorizontalDivider(thickness = height ?: DividerDefaults.Thickness, color = AppTheme.colors.divider)
    }
}
