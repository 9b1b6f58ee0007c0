/*
 * Shows the label of the current theme mode as trailing row text, or the follow-system label.
 */
package app.mine

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.padding
import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme

object ThemeLabelLambda {
    @Composable
    operator fun invoke() {
        // getOrNull returns null for an index outside themeModes, for example themeMode 5 with
        // three entries, and that selects the follow-system string.
        val themeModeLabel = AppTheme.themeModes.getOrNull(AppTheme.themeMode) as Int?
        Text(
            stringResource(themeModeLabel ?: R.string.following_system),
            Modifier.padding(end = 6.dp), fontSize = 14.sp
        )
    }
}
