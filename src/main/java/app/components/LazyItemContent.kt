/*
 * Draws one row or cell of several lazy lists and grids. The list of items and the owner and extra
 * values are kept untyped, and each case casts them to what it needs, such as a view model, a
 * callback, a state holder or a video. The untyped invoke picks the grid or list overload by
 * caseIndex, and that overload branches on caseIndex again to draw one item. The list, owner and
 * extra given at construction must match the case, or a cast fails while composing. Clicks go back
 * to the owner as events or callbacks, and no state is kept here.
 */
package app.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.paging.CategoryItem
import app.home.paging.FilterChange
import app.find.FindState
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.Values
import com.android.ienjoy.app.ui.favorite.FavoriteViewModel
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel
import com.android.ienjoy.app.ui.source.SourceViewModel
import app.importsource.ImportSourceState
import app.player.ui.PlayerText
import app.ui.source.SourceUiState as SourceState
import app.ui.source.WaitImportSelectedChange
import app.favorite.ItemLongClick
import app.theme.AppColors
import com.android.ienjoy.app.theme.AppTheme

/**
 * Item content shared by several lazy lists and grids; [caseIndex] selects which item is drawn.
 * Cases 0 to 2 are grid items, all others are list items.
 */
@OptIn(ExperimentalFoundationApi::class)
class LazyItemContent(
    val caseIndex: Int,
    val owner: Any?,
    val extra: Any?,
    val list: List<*>
) {

    /**
     * A null scope, or one that is not the kind the case needs, fails the cast before any item is
     * drawn.
     */
    @Composable
    fun invoke(scope: Any?, index: Int) {
        when (caseIndex) {
            // For example, caseIndex 1 goes to the grid overload and caseIndex 4 goes to the list
            // overload, whatever scope object was passed.
            0, 1, 2 -> invoke(scope as LazyGridItemScope, index)
            else -> invoke(scope as LazyItemScope, index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        // The scope is only used to pick this overload; each branch reads the item by index from
        // list.
        when (caseIndex) {
            // Source name row
            3 -> {
                val source = list[index] as VideoSource
                // At runtime this cast only checks that owner is a one-argument function, so a
                // callback of the wrong parameter type fails only when it is invoked.
                val onSelect = owner as (VideoSource) -> Unit
                // The divider is left out for the last source in the state's list; with an empty list
                // lastIndex is -1, so it is always left out.
                selectTextItem(
                    title = source.sourceName,
                    onClick = { onSelect(source) },
                    showDivider = index < (extra as State<FindState>).value.videoSourceList.lastIndex
                )
            }
            // Filter value of a movie category
            4 -> {
                val filter = list[index] as Values
                // A filter with a blank name draws nothing, so its slot in the lazy list stays
                // empty.
                if (!filter.name.isBlank()) {
                    val vm = owner as MoviesViewModel
                    // The same class name is used both to read whether the filter is selected and
                    // in the FilterChange event, so the two stay in step.
                    val className = (extra as Map.Entry<*, *>).key as String
                    CategoryItem(
                        title = filter.name,
                        selected = vm.isFilterSelected(className, filter),
                        onClick = { vm.onEvent(FilterChange(className, filter)) }
                    )
                }
            }
            // Source to import, divider between rows
            5 -> {
                val source = list[index] as VideoSource
                val state = extra as State<ImportSourceState>
                // Selection is matched by sourceUrl, not by object, so sources that share a URL
                // show as selected together.
                val selected = state.value.selectedList
                    .contains(source.sourceUrl)
                val vm = owner as ImportSourceViewModel
                // updateResults is read by position: 0 or a missing entry shows "import", 1 shows
                // "update", any other value shows "skip".
                val txt = when (vm.updateResults.getOrNull(index)) {
                    null, 0 -> R.string.source_import
                    1 -> R.string.source_update
                    else -> R.string.source_skip
                }
                // Each checkbox change builds a new MultiLambda from case 11, the view model and
                // this source, and passes it the new checked value.
                ImportSourceItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 16.dp),
                    item = source, isSelected = selected,
                    action = txt, onSelectedChange = { MultiLambda(11, vm, source)(it) }
                )
                // The divider check uses the state's sourceList, not list. With 3 sources
                // lastIndex is 2, so only rows 0 and 1 get a divider.
                if (index < state.value.sourceList.lastIndex) {
                    AppDivider()
                }
            }
            // Source row followed by a divider
            else -> {
                val source = list[index] as VideoSource
                // Selection is matched by sourceUrl against the waitImportSelectedList of the
                // state.
                val selected = (extra as State<SourceState>).value.waitImportSelectedList
                    .contains(source.sourceUrl)
                val vm = owner as SourceViewModel
                // This uses the same code-to-label mapping as case 5, but reads sourceStates. The
                // change event carries the source and its new checked value.
                val txt = when (vm.sourceStates.getOrNull(index)) {
                    null, 0 -> R.string.source_import
                    1 -> R.string.source_update
                    else -> R.string.source_skip
                }
                ImportSourceItem(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 10.dp),
                    item = source, isSelected = selected,
                    action = txt, onSelectedChange = { vm.handleAction(WaitImportSelectedChange(source, it)) }
                )
                // Unlike case 5, every row here gets a divider, the last one included.
                AppDivider()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        when (caseIndex) {
            // Selectable source in the search range
            0 -> {
                val source = list[index] as VideoSource
                // A source counts as selected when the owner list holds an equal VideoSource, so
                // it depends on how VideoSource defines equality.
                val selected = (owner as List<*>).contains(source)
                val onToggle = extra as (VideoSource, Boolean) -> Unit
                // The toggle hands back this source together with the new checked flag, and the
                // caller keeps the selection in owner.
                SearchRangeSourceItem(
                    source = source, selected = selected,
                    onToggle = { checked: Boolean -> onToggle(source, checked) }
                )
            }
            // Episode button, highlighted when it is the watched one
            1 -> {
                val watch = list[index] as PlayUrl
                val onPlay = owner as (PlayUrl) -> Unit
                // Only the button whose position equals the video's durWatchIndex gets the
                // highlight color. For example, durWatchIndex 2 highlights the third button and
                // all others stay white.
                PlayerText(
                    text = watch.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.Black.copy(alpha = 0.3f),
                            shape = AppTheme.shapes.small
                        )
                        .padding(vertical = 10.dp)
                        .noRippleClickable(true) { onPlay(watch) },
                    fontSize = 16.sp,
                    color = if ((extra as Video).durWatchIndex == index)
                        AppTheme.colors.highlight else Color.White
                )
            }
            // Favorite cover with source badge and name
            else -> {
                val favorite = list[index] as VideoFavorite
                val vm = owner as FavoriteViewModel
                // The open callback is handed to UiActions rather than called here, so a favorite
                // whose source is gone gets the source-gone tip instead of opening.
                val onOpen = extra as (Video) -> Unit
                // An aspect ratio of 0.7 makes the height width/0.7, so a cell 140dp wide is 200dp
                // tall. A long press sends ItemLongClick to the view model, and a tap goes through
                // UiActions.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(0.7f)
                        .combinedClickable(
                            onLongClick = { vm.onEvent(ItemLongClick(favorite)) },
                            onClick = UiActions(vm, favorite, onOpen)
                        )
                ) {
                    // The cover fills the whole cell and is drawn first, so both texts after it
                    // are layered on top.
                    NetworkImage(
                        modifier = Modifier.fillMaxSize(),
                        image = favorite.image
                    )
                    // The badge keeps the Box's default top-start alignment. The top padding comes
                    // before the background, so a 5dp gap is left above the pill. The pill is
                    // rounded only on its end side, and long source names are cut to one line.
                    Text(
                        text = favorite.sourceName,
                        modifier = Modifier
                            .shadow(5.dp)
                            .padding(top = 5.dp)
                            .background(
                                AppTheme.colors.highlight,
                                RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50)
                            )
                            .padding(horizontal = 5.dp, vertical = 2.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // The name bar is pinned to the bottom of the cover. Its color value is
                    // converted with toULong and used as Color's packed value, not read as an ARGB
                    // int.
                    Text(
                        text = favorite.name,
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Color(AppColors.translucentRed.toULong()),
                                RoundedCornerShape(bottomEnd = 5.dp, bottomStart = 5.dp)
                            )
                            .padding(5.dp)
                            .align(Alignment.BottomCenter),
                        color = AppTheme.colors.overlayText,
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

}
