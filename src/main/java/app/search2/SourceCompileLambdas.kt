package app.search2

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.android.ienjoy.app.R
import app.components.AppDivider
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

/**
 * Held as vals in an object, so every caller reuses the same lambda instances.
 */
object SourceCompileLambdas {

    /**
     * A null contentDescription makes accessibility services treat these icons as decorative.
     */
    val bugReportIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_bug_report),
            contentDescription = null,
            tint = AppTheme.getColors(currentComposer).iconTint(),
        )
    }

    val saveIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_save),
            contentDescription = null,
            tint = AppTheme.getColors(currentComposer).iconTint(),
        )
    }

    val placeholder: @Composable () -> Unit = {
        AppDivider()
    }

}
