/*
 * Supplies the layout constraints that the search-range card needs for its size limits, then hands
 * every argument through unchanged.
 */
package app.components

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.VideoSource

@Composable
fun SearchRangeDialogContent(
    filterText: String,
    maxLength: Int,
    onFilterChange: (String) -> Unit,
    onIconClick: () -> Unit,
    filterRange: List<VideoSource>,
    list: List<VideoSource>,
    itemContent: (VideoSource, Boolean) -> Unit
) {
    // BoxWithConstraints provides the scope in which SearchRangeBoxContent reads maxWidth and
    // maxHeight.
    BoxWithConstraints {
        SearchRangeBoxContent(filterText, maxLength, onFilterChange, onIconClick, filterRange, list, itemContent)
    }
}
