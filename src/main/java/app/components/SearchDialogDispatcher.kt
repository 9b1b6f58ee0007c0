/*
 * Wraps the arguments of one of three composables into a single object and calls that composable
 * later from invoke. Each public constructor packs its arguments into the shared slots and fixes
 * id. invoke switches on id and casts each slot back to the type that constructor stored there.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.home.jobs.HomeScreen
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoSource
import app.toast.ColumnMode
import com.android.ienjoy.app.ui.home.HomeViewModel

/** Re-invokes one of three composables, selected by [id], with the arguments it was built with. */
class SearchDialogDispatcher private constructor(
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
    private val changed: Int,
    private val onTextChange: (String) -> Unit,
    private val onAction: () -> Unit,
    private val lastArg: Any,
    private val id: Int,
    private val changed1: Int,
) {
    /**
     * Builds id 1 (SearchTopBar). The modifier goes in firstArg, onSearch in secondArg and text in
     * thirdArg; invoke reads them back in SearchTopBar's argument order. defaults is stored as
     * changed1.
     */
    constructor(
        modifier: Modifier,
        text: String,
        onTextChange: (String) -> Unit,
        onSearch: (String) -> Unit,
        onAction: () -> Unit,
        content: @Composable () -> Unit,
        changed: Int,
        defaults: Int,
    ) : this(modifier, onSearch, text, changed, onTextChange, onAction, content, 1, defaults)

    /**
     * Builds id 0 (SearchRangeDialog). maxLength travels in the changed slot, and the caller's
     * changed value is stored as changed1. invoke passes changed to SearchRangeDialog in the
     * position after the filter text.
     */
    constructor(
        filterRange: List<VideoSource>,
        list: List<VideoSource>,
        filterText: String,
        maxLength: Int,
        onFilterChange: (String) -> Unit,
        onIconClick: () -> Unit,
        itemContent: (VideoSource, Boolean) -> Unit,
        changed: Int,
    ) : this(filterRange, list, filterText, maxLength, onFilterChange, onIconClick, itemContent, 0, changed)

    /**
     * Builds id 2 (HomeScreen). The view model travels in the last slot, and onVideoClick in the
     * onTextChange slot, which invoke casts back to (Video) -> Unit.
     */
    constructor(
        columnMode: ColumnMode,
        onAction: () -> Unit,
        onSecondaryAction: () -> Unit,
        onVideoClick: (Video) -> Unit,
        isShowBottomBar: (Boolean) -> Unit,
        viewModel: HomeViewModel,
        changed: Int,
        defaults: Int,
    ) : this(columnMode, onSecondaryAction, isShowBottomBar, changed, onVideoClick as (String) -> Unit, onAction, viewModel, 2, defaults)

    /**
     * The casts are unchecked, so each constructor must keep the slot layout that its id branch
     * expects. Storing any other type in a slot fails only here, at call time.
     */
    @Composable
    operator fun invoke() {
        // Any id other than 0 or 1 falls through to HomeScreen. Only the third constructor sets 2.
        when(id){
            0 -> SearchRangeDialog(firstArg as List<VideoSource>, secondArg as List<VideoSource>, thirdArg as String, changed, onTextChange, onAction, lastArg as (VideoSource, Boolean) -> Unit)
            1 -> SearchTopBar(firstArg as Modifier, thirdArg as String, onTextChange, secondArg as (String) -> Unit, onAction, lastArg as @Composable () -> Unit)
            else -> HomeScreen(firstArg as ColumnMode, onAction, secondArg as () -> Unit, onTextChange as (Video) -> Unit, thirdArg as (Boolean) -> Unit, lastArg as HomeViewModel,)
        }
    }
}
