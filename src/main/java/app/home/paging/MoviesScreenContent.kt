/*
 * Lays out the movies filter rows, but only while the state holds a find filter. It shows a row
 * built from that filter, then an optional sub classify row, then one row per filter entry. All
 * rows are LazyRows with 10 dp spacing, and their items come from shared lambda builders.
 */
package app.home.paging

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.MultiLambda
import app.ui.compose.ScreenActionLambda
import com.android.ienjoy.app.data.model.Filter
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel

/**
 * Filter rows of the movies screen: the find filter, the sub classify of the
 * selected classify and one row per filter entry.
 */
@Composable
internal fun MoviesScreenContent(
    uiState: State<MoviesState>,
    model: MoviesViewModel,
) {
    val findFilter = uiState.value.findFilter

    // With no find filter nothing is drawn, even when a classify is selected.
    if (findFilter != null) {

        // Only this first row gets 16 dp top padding, which separates the whole group from the
        // content above.
        LazyRow(
            modifier = Modifier.padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            content = ScreenActionLambda(findFilter, uiState, model, 4)
        )

        // A null sub classify, or one whose name is blank, skips this row.
        val selectedSub = uiState.value.selectedClassify?.subClassify

        if (selectedSub != null) {

            if (!selectedSub.name.isBlank()) {

                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = ScreenActionLambda(selectedSub, uiState, model, 5)
                )
            }
        }

        // Filters of the find filter, or else of the selected classify
        val filterMap: Map<String, Filter>? =
            findFilter.filter ?: uiState.value.selectedClassify?.filter

        if (filterMap != null) {
            // Adds one LazyRow per map entry in the map's iteration order, and an empty map adds
            // no rows.
            for (entry in filterMap.entries) {
                LazyRow(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    content = MultiLambda(9, entry, model) as LazyListScope.() -> Unit
                )
            }
        }
    }
}
