/*
 * Builds the renderer for each search result, outlining items only in single-column mode and
 * routing clicks through SourceItemClickAction against detailUrl.
 */
package app.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode

/**
 * Returns a composable lambda so callers can pass it as a per-item renderer.
 */
fun SearchVideoItemContent(
    columnMode: ColumnMode,
    detailUrl: String?,
    onSourceSelected: (SearchVideo) -> Unit,
    onToast: () -> Unit,
): @Composable (item: SearchVideo) -> Unit = { item ->
    val border = if (columnMode == ColumnMode.SINGLE) {
        // Only single-column items get a 1 dp outline.
        Modifier.border(1.dp, AppTheme.colors.outline)
    } else {
        // Other modes use a plain Modifier before the shared 16 dp padding.
        Modifier
    }

    SearchListItem(
        modifier = border.padding(16.dp),
        video = item,
        onClick = SourceItemClickAction(
            detailUrl,
            onSourceSelected,
            item,
            onToast,
        ),
    )
}
