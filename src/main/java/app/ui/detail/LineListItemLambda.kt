/*
 * Renders one row of either the play line list or the search result list, chosen by kind, and
 * reads the row's data from items by index. The untyped first and second fields are cast per
 * branch, so callers must pass the matching pair for the kind or the casts fail during
 * composition. Play line rows highlight and check-mark the current line and run a
 * DetailVideoLambda on click. Search rows hand their clicks to a VideoClickAction.
 */
package app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.model.SearchVideo
import app.home.jobs.VideoClickAction
import app.components.SearchListItem
import com.android.ienjoy.app.ui.search.SearchViewModel
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.ui.detail.DetailViewModel
import app.ui.detail.DetailUiState as DetailState
import kotlinx.coroutines.CoroutineScope

/**
 * Item content of the play line list (kind 0) or of the search result grid (any other kind).
 * For kind 0 [first] is the [DetailViewModel] and [second] the detail state,
 * otherwise [first] is the result callback and [second] the [SearchViewModel].
 */
@Suppress("UNCHECKED_CAST")
internal class LineListItemLambda(
    private val items: List<*>,
    private val scope: CoroutineScope,
    private val first: Any?,
    private val second: Any?,
    private val kind: Int
) {
    @Composable
    fun Content(index: Int) {
        when (kind) {
            0 -> PlayLineItem(index)
            else -> SearchVideoItem(index)
        }
    }

    @Composable
    private fun PlayLineItem(index: Int) {
        // The index must lie within items, and elements are cast one by one, so a list of another
        // type fails here.
        val line = items[index] as PlayLine
        val model = first as DetailViewModel
        val state = second as State<DetailState>

        // A row is selected when its index equals currentPlayLine. For example, with
        // currentPlayLine 2 only the third row gets the selected background and the check icon.
        val isSelected = (state.value.currentPlayLine == index)
        val lineName = line.lineName
        val backgroundColor = if (isSelected) {
            AppTheme.colors.selected
        } else {
            AppTheme.colors.surface
        }

        // Each click builds a new DetailVideoLambda with this row's index and invokes it.
        // clickable comes before background and padding, so taps on the padded area count too.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { DetailVideoLambda(scope, model, index, state, 0)() }
                .background(backgroundColor)
                .padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(text = lineName, color = AppTheme.colors.onSurface)
            // This is the same test as isSelected. The weighted spacer pushes the check icon to
            // the row's end.
            if (state.value.currentPlayLine == index) {
                Spacer(modifier = Modifier.weight(1f))
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = AppTheme.colors.primary
                )
            }
        }

        // Extra space below the last line
        if (index == state.value.playLines.lastIndex) {
            // The gap is added only when index equals the state list's lastIndex, which is the
            // list passed in as items when DetailLazyColumnLambda builds this.
            Spacer(modifier = Modifier.height(16.dp))
        }
    }

    @Composable
    private fun SearchVideoItem(index: Int) {
        // Here items holds SearchVideo entries, first a one-argument callback and second the
        // SearchViewModel. The function cast checks only that first is a one-argument function.
        val body = items[index] as SearchVideo
        val callback = first as (Any?) -> Unit
        val model = second as SearchViewModel

        // A new VideoClickAction bundles the scope, callback, this row's video and the model as
        // the click handler.
        SearchListItem(
            modifier = Modifier.padding(16.dp),
            video = body,
            onClick = VideoClickAction(scope, callback, body, model)
        )
    }

}
