/*
 * Draws one source row of an import list with a checkbox, the source name with its group, and a
 * coloured action label. The caller holds the selection, passes it in as isSelected and gets
 * changes through onSelectedChange. action is a string resource id that sets both the label text
 * and its colour.
 */
@file:JvmName("ImportSourceItemKt")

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource

@Composable
fun ImportSourceItem(
    modifier: Modifier = Modifier,
    item: VideoSource,
    isSelected: Boolean,
    action: Int,
    onSelectedChange: (Boolean) -> Unit,
) {
    Row(modifier, Arrangement.Start, Alignment.CenterVertically) {
        val colors = CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.accent,
            uncheckedColor = AppTheme.colors.content,
        )
        // The checkbox callback is rebuilt only when onSelectedChange changed, so Checkbox does
        // not recompose needlessly.
        val onCheckedChange = remember(onSelectedChange) { { checked: Boolean -> onSelectedChange(checked) } }
        // The Checkbox only reports the new value, and the box keeps showing isSelected until the
        // caller updates it.
        Checkbox(isSelected, onCheckedChange, colors = colors)
        val sourceGroup = item.sourceGroup
        // A null or empty group leaves the bare name; for example, name "A" with group "B" becomes
        // "A (B)".
        val title = if (sourceGroup != null && sourceGroup.length != 0)
            item.sourceName + " (" + item.sourceGroup + ")" else item.sourceName
        // With weight 1 the title fills the leftover width and is cut with an ellipsis on one
        // line, so the action label keeps its room.
        Text(
            title,
            Modifier.weight(1f),
            color = AppTheme.colors.content,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        val actionLabel = stringResource(action)
        // An action id other than import, update or skip falls back to the theme content color.
        val color = when (action) {
            // Each AppColors value goes through toULong into the Color constructor that takes a
            // ULong.
            R.string.source_import -> Color(AppColors.green.toULong())
            R.string.source_update -> Color(AppColors.cyan.toULong())
            R.string.source_skip -> Color(AppColors.red.toULong())
            else -> AppTheme.colors.content
        }
        Text(actionLabel, color = color, fontSize = 14.sp)
    }
}
