/*
 * Draws the change-source dialog card. A header row holds the title, an optional spinner and a
 * close button, and the sources are laid out below it by AdaptiveContent. The same onClick is used
 * by the close button and is also handed to every item's click action, so closing and picking a
 * source share one callback.
 */
package app.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import app.toast.ColumnMode
import com.android.ienjoy.app.data.model.SearchVideo

class SourceCardLambda(
    private val columnMode: ColumnMode,
    private val sources: List<SearchVideo>,
    private val showProgress: Boolean,
    private val onClick: () -> Unit,
    private val query: String?,
    private val onSelect: (SearchVideo) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // The card takes 90% of the available width and height.
        Card(
            modifier = Modifier.fillMaxSize(.9f),
            shape = AppTheme.shapes.medium,
            colors = CardDefaults.run {
                cardColors(
                    AppTheme.colors.surface,
                )
            },
        ) {
            // The outlined header row spans the full card width and centres its children
            // vertically.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .border(1.dp, AppTheme.colors.outline),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1f lets the title take the leftover width, which pushes the spinner and
                // close button to the end of the row.
                Text(
                    text = stringResource(R.string.change_source),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.titleLarge,
                )
                // The spinner appears only while showProgress is true. Otherwise the close button
                // sits directly after the title.
                if (showProgress) {
                    AppCircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 3.dp)
                }
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.padding(2.dp),
                    content = { ComposeSingletonLambda.POPUP_DIALOG_CLOSE_ICON() },
                )
            }
            // AdaptiveContent passes each item as an untyped value, so it is cast back to
            // SearchVideo below.
            AdaptiveContent(columnMode, sources) {
                SearchListItem(
                    modifier = Modifier
                        .let { modifier ->
                            if (columnMode == ColumnMode.SINGLE) {
                                // Only single-column mode outlines each item. Since the padding
                                // comes after the border, the 16dp sits inside the outline.
                                modifier.border(1.dp, AppTheme.colors.outline)
                            } else {
                                modifier
                            }
                        }
                        .padding(16.dp),
                    video = it as SearchVideo,
                    onClick = SourceItemClickAction(query, onSelect, it, onClick),
                )
            }
        }
    }
}
