/*
 * Renders one of several screen sections chosen by kind, casting the untyped first and second
 * fields to whatever that kind needs. Content routes kinds 2 and 3 to ItemContent and every other
 * kind to ColumnContent. Both helpers branch on kind again, so the two switches must stay in step.
 * The column sections are the DLNA device list, the find screen and group management, and the item
 * sections draw the "all" category entry for movies.
 */
package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.components.CustomTopBar
import app.components.DeferredActionLambda
import app.components.DlnaStateContent
import app.components.MultiLambda
import com.android.ienjoy.app.ui.detail.DetailViewModel
import app.components.ScreenContent
import app.find.FindListContent
import app.home.paging.SubClassifyChange
import com.android.ienjoy.app.data.entities.VideoSource
import app.find.FindState
import app.home.paging.CategoryItem
import app.home.paging.MoviesState
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import app.ui.source.GroupManage
import app.ui.source.SourceStringHandler
import app.ui.source.SourceUiState
import com.android.ienjoy.app.ui.source.SourceViewModel

/**
 * Composable sections selected by [kind]:
 * 0 - DLNA device sheet, 1 - find screen, 2 and 3 - "all" category items, other - group management sheet.
 */
@Suppress("UNCHECKED_CAST")
internal class PageSectionLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Composable
    fun Content() {
        // Kinds 0 and 1, and any value outside 0 to 3, go to ColumnContent, whose else branch
        // treats the out-of-range values as group management.
        when (kind) {
            0 -> ColumnContent()
            1 -> ColumnContent()
            2 -> ItemContent()
            3 -> ItemContent()
            else -> ColumnContent()
        }
    }

    @Composable
    private fun ColumnContent() {
        when (kind) {
            0 -> {
                // Kind 0 expects the detail state and a DetailViewModel. The device handler lambda
                // forwards its single argument to a MultiLambda of kind 6, which is built anew on
                // every call.
                val state = first as State<DetailState>
                val model = second as DetailViewModel
                // Devices and search state are both read from the same state. Action 4 (search
                // again) and the device handler 6 are passed through as they are.
                DlnaStateContent(
                    state.value.devices,
                    state.value.deviceSearchState,
                    DetailActionLambda(model, 4),
                    { MultiLambda(6, state, model)(it) }
                )
            }
            1 -> {
                // The top bar is drawn before ScreenContent. ScreenContent gets an emptiness flag
                // from videoSourceList and the screen state, and FindListContent is passed as its
                // trailing content.
                CustomTopBar(stringResource(R.string.find_title))
                val state = first as State<FindState>
                ScreenContent(
                    isEmpty = state.value.videoSourceList.isEmpty(),
                    state = state.value.screenState,
                    emptyMessageRes = R.string.have_findRule_source_empty
                ) {
                    // For this kind, second must be a (VideoSource) -> Unit. The cast runs inside
                    // the content lambda, so a wrong type fails only when that lambda composes.
                    FindListContent(state, second as (VideoSource) -> Unit)
                }
            }
            else -> {
                // Handlers 1 and 2 on the same SourceViewModel are passed positionally after the
                // named group list.
                val groupList = (first as State<SourceUiState>).value.groupList
                val model = second as SourceViewModel
                GroupManage(
                    list = groupList,
                    SourceStringHandler(model, 1),
                    SourceStringHandler(model, 2),
                )
            }
        }
    }

    @Composable
    private fun ItemContent() {
        when (kind) {
            2 -> {
                // Kind 2 expects the movies state and a MoviesViewModel. A click sends
                // SubClassifyChange(null), the same null that marks this entry as selected.
                val p1 = first as State<MoviesState>
                val p2 = second as MoviesViewModel
                // "All" counts as selected when no sub classify is chosen, that is, when
                // subClassify is null.
                CategoryItem(
                    title = stringResource(R.string.category_all),
                    selected = p1.value.subClassify == null,
                    onClick = { p2.onEvent(SubClassifyChange(null)) },
                )
            }
            else -> {
                // Kind 3 expects the view model and a map entry whose key must be a String.
                // Selection calls isFilterSelected with that key and null, and a click runs a
                // DeferredActionLambda of kind 9 on the same pair.
                val p1 = stringResource(R.string.category_all)
                val p3 = first as MoviesViewModel
                val entry = second as Map.Entry<*, *>
                CategoryItem(
                    title = p1,
                    selected = p3.isFilterSelected(entry.key as String, null),
                    onClick = DeferredActionLambda(9, p3, entry)::runAction,
                )
            }
        }
    }
}
