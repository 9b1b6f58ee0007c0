/*
 * Draws one label chosen by an integer position. Position 0 shows an open-browser tip that
 * contains the video's detail URL. Every other position shows a source-group menu entry, checked
 * when the current group name matches that entry. One holder serves two screens, so each branch
 * casts the untyped state to the UI state it expects.
 */
package app.ui.detail

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.components.DropDownMenuItemText
import com.android.ienjoy.app.theme.AppTheme
import app.ui.source.SourceUiState as SourceState

class GroupLabelContent(
    private val index: Int,
    private val state: State<*>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Index 0 needs a DetailUiState and every other index needs a SourceState, so a mismatched
        // pair throws ClassCastException.
        when (index) {
            0 -> Text(
                text = stringResource(
                    id = R.string.open_browser_tip,
                    (state.value as DetailUiState).video.detailUrl
                ),
                color = AppTheme.colors.onSurface
            )

            // "All" counts as selected when groupName is blank, meaning no group filter is set.
            1 -> DropDownMenuItemText(
                R.string.source_group_all,
                (state.value as SourceState).groupName.isBlank(),
            )

            2 -> DropDownMenuItemText(
                R.string.source_group_enabled,
                (state.value as SourceState).groupName == stringResource(R.string.source_group_enabled),
            )

            3 -> DropDownMenuItemText(
                R.string.source_group_disabled,
                (state.value as SourceState).groupName == stringResource(R.string.source_group_disabled),
            )

            else -> DropDownMenuItemText(
                R.string.source_group_none,
                (state.value as SourceState).groupName == stringResource(R.string.source_group_none),
            )
        }
    }
}
