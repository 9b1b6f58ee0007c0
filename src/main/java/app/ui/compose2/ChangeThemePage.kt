/*
 * Shows a panel that lists AppTheme.themeModes, marks the entry equal to AppTheme.themeMode, and
 * saves a tapped entry's index through saveThemeAction. The header row holds the title and a close
 * button that calls onDismissRequest directly, while tapping a mode calls it only after the save
 * finishes. Each mode's list position is the value stored, so reordering themeModes changes what
 * stored values mean.
 */
package app.ui.compose2

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.bottomBorder
import com.android.ienjoy.app.theme.AppTheme
import kotlinx.coroutines.launch

@Composable
fun ChangeThemeScreen(onDismissRequest: () -> Unit) {
    // Coroutines launched from the click handlers run in this composition-bound scope, which is
    // cancelled when the panel leaves composition.
    val scope = rememberCoroutineScope()
    // In landscape the panel has a fixed width of 360dp. Otherwise it takes 90% of the available
    // width. Both cases sit over a rounded surface background.
    Column(
        modifier = (if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE)
            Modifier.width(360.dp)
        else
            Modifier.fillMaxWidth(0.9f))
        .background(
            AppTheme.colors.surface,
            AppTheme.shapes.medium
        ),
    ) {
        Row(
            modifier = Modifier.bottomBorder(1.dp, AppTheme.colors.secondaryContainer),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the leftover row width, which pushes the close button
            // to the end.
            Text(
                text = stringResource(R.string.theme_manage),
                modifier = Modifier.padding(start = 16.dp).weight(1f),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleLarge,
            )
            // Closes the panel without saving anything.
            IconButton(
                onClick = onDismissRequest,
                modifier = Modifier.padding(2.dp)
            ) {
                Icon(
                    painterResource(R.drawable.ic_close),
                    stringResource(R.string.close_btn),
                    tint = AppTheme.colors.onSurface
                )
            }
        }
        // Bottom padding keeps the last option away from the panel edge.
        Column(modifier = Modifier.padding(bottom = 16.dp)) {
            // index is the value that is saved and compared with themeMode. i is only a string
            // resource id used as the label.
            AppTheme.themeModes.forEachIndexed { index, i ->
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            // Saving suspends, hence the remembered scope; themeMode changes and
                            // the dialog closes only after the save returns.
                            // (AppTheme.themeMode reads the stored theme mode back.)
                            scope.launch {
                                saveThemeAction(index) {
                                    onDismissRequest()
                                }
                            }
                        }.background(
                            if (AppTheme.themeMode == index)
                                AppTheme.colors.secondaryContainer
                            else
                                AppTheme.colors.surface
                        ).padding(16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(i),
                        color = AppTheme.colors.onSurface,
                    )
                    // Only the row whose index matches the current mode gets the check icon, which
                    // matches the highlighted background.
                    if (AppTheme.themeMode == index)
                        Icon(
                            painterResource(R.drawable.ic_check),
                            tint = AppTheme.colors.primary,
                            contentDescription = null
                        )
                }
            }
        }
    }
}
