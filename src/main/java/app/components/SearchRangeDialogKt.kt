@file:JvmName("SearchRangeDialogKt")

package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Dialog choosing the sources a search runs on: a filter field over a grid of checkable
 * sources. The dialog is not limited to the platform's default width.
 */
@Composable
fun SearchRangeDialog(
    videoSourceList: List<VideoSource>,
    selectedSourceList: List<VideoSource>,
    searchKey: String,
    nameId: Int,
    searchEvent: (String) -> Unit,
    onDismissRequest: () -> Unit,
    setSource: (VideoSource, Boolean) -> Unit,
) {
    Dialog(onDismissRequest, DialogProperties(usePlatformDefaultWidth = false)) {
        SearchRangeDialogContent(searchKey, nameId, searchEvent, onDismissRequest, videoSourceList, selectedSourceList, setSource)
    }
}

/**
 * One checkbox row per source. Without a modifier, Modifier is used.
 */
@Composable
fun SearchRangeSourceItem(
    modifier: Modifier = Modifier,
    source: VideoSource,
    selected: Boolean,
    onToggle: (Boolean) -> Unit,
) {
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        val checkboxColors = CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.accentColor,
            uncheckedColor = AppTheme.colors.contentColor,
        )
        // Remembered wrapper of the check callback, rebuilt when the callback changes
        val rememberedOnCheckedChange = remember(onToggle) { { checked: Boolean -> onToggle(checked) } }
        Checkbox(selected, rememberedOnCheckedChange, colors = checkboxColors)
        val sourceGroup = source.sourceGroup
        // Name "A" with group "B" gives "A (B)". A null or empty group gives just "A".
        val label = if (sourceGroup != null && sourceGroup.length != 0)
            source.sourceName + " (" + source.sourceGroup + ")" else source.sourceName
        // The label stays on one line and is cut with an ellipsis, so a long name cannot wrap
        // the row.
        Text(
            label,
            Modifier.weight(1f),
            color = AppTheme.colors.contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
