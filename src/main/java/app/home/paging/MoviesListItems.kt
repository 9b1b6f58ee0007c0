/*
 * Builds the chips of the classify and values rows in a lazy list. Each item reads its entry by
 * index, draws nothing for a blank name, and passes CategoryItem the name, whether it matches the
 * current MoviesState, and a click action.
 */
package app.home.paging

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.components.DeferredActionLambda
import com.android.ienjoy.app.data.model.Classify
import com.android.ienjoy.app.data.model.Values
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel

@Composable
fun LazyItemScope.ClassifyListItem(
    index: Int,
    classifies: List<Classify>,
    state: State<MoviesState>,
    model: MoviesViewModel,
) {
    val item = classifies[index]
    // A blank name returns before CategoryItem, so this index shows no chip.
    if (item.name.isBlank()) return else {
        val value = state.value
        // An id of 0 never matches by id, so a classify with id 0 can be selected only through the
        // alias check below.
        val selectedId = value.classifyState
        val selectedClassify = value.selectedClassify
        // Selected by id, or else by alias of the selected classify
        val selected = (selectedId != 0 && selectedId == item.id) ||
            (selectedClassify?.alias != null && selectedClassify.alias == item.alias)
        CategoryItem(
            title = item.name,
            selected = selected,
            onClick = ClassifyClickHandler(model, item, index)
        )
    }
}

@Composable
fun LazyItemScope.ValuesListItem(
    index: Int,
    values: List<Values>,
    state: State<MoviesState>,
    model: MoviesViewModel,
) {
    val item = values[index]
    if (item.name.isBlank()) return else {
        // Selection is equality of Values with the state's subClassify, so a null subClassify
        // selects no chip in this row.
        CategoryItem(
            title = item.name,
            selected = state.value.subClassify == item,
            onClick = DeferredActionLambda(8, model, item)::runAction
        )
    }
}
