/*
 * Keeps ready-made composable slots as object-level values, so callers reuse the same lambda
 * instances: two decorative icons tinted with the theme's icon colour, and a divider used as a
 * placeholder.
 */
package app.search2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.android.ienjoy.app.R
import app.components.AppDivider
import com.android.ienjoy.app.theme.AppTheme

object SourceCompileLambdas {

    /**
     * contentDescription is null, so accessibility services treat the icon as decorative.
     */
    val bugReportIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_bug_report),
            contentDescription = null,
            tint = AppTheme.colors.iconTint(),
        )
    }

    val saveIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_save),
            contentDescription = null,
            tint = AppTheme.colors.iconTint(),
        )
    }

    val placeholder: @Composable () -> Unit = {
        AppDivider()
    }

}
