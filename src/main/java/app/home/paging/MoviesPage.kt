/*
 * Builds the movies list screen. MoviesScreen collects the view model's state and shows the source
 * name in the top bar. Once a paging flow exists, it shows a paged video grid headed by a search
 * bar. After the first item scrolls away, a slide-in summary of the chosen filters and a
 * scroll-to-top button appear, both driven by the same derived flag. CategoryItem and FilterBox
 * are the small reusable pieces used for filter chips and the summary strip.
 */
package app.home.paging

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.paging.compose.collectAsLazyPagingItems
import com.android.ienjoy.app.R
import app.components.AppColumn
import app.components.CustomTopBar
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel
import kotlinx.coroutines.launch
import androidx.compose.runtime.currentComposer

/**
 * Pill-shaped clickable label. When selected it draws a primary-colour background with white text,
 * and otherwise a surface background with the theme's unselected text colour.
 */
@Composable
fun CategoryItem(
    title: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    AppTheme.let {
        Text(
            modifier = Modifier
                .background(
                    color = if (selected) it.colors.primary else it.colors.surface,
                    shape = CircleShape
                )
                .clickable { onClick() }
                .padding(horizontal = 6.dp, vertical = 3.dp),
            text = title,
            color = if (selected) Color.White else it.colors.unselected,
            fontSize = 12.sp
        )
    }
}

/**
 * Expands the summary in and shrinks it out vertically as showSummary toggles, so it takes no
 * space when hidden.
 */
@Composable
fun FilterBox(showSummary: Boolean, text: String) {
    AnimatedVisibility(
        visible = showSummary,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        FilterBoxContent(
            title = text
        )
    }
}

/**
 * selectedIndex is passed straight through to the paging grid, and clicked grid items are
 * converted from SearchVideo to Video before onVideoClick runs.
 */
@Composable
fun MoviesScreen(
    selectedIndex: Int,
    onBackClick: () -> Unit,
    onSearchButtonClick: () -> Unit,
    onVideoClick: (Video) -> Unit,
    viewModel: MoviesViewModel = viewModel()
) {
    // The State holder is kept as well as the delegated value, because MoviesScreenContent
    // receives the holder and reads the current state itself. Collection pauses while the
    // lifecycle is below STARTED.
    val uiStateHolder = viewModel.state.collectAsStateWithLifecycle()
    val uiState by uiStateHolder
    val coroutineScope = rememberCoroutineScope()
    val listState = rememberLazyGridState()
    // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
    // frame. It turns true as soon as item 0 leaves the top of the grid.
    val showSummary by remember {
        derivedStateOf {
            listState.firstVisibleItemIndex > 0
        }
    }
    AppColumn(
        backgroundColor = AppTheme.colors.surface
    ) {
        CustomTopBar(
            title = uiState.videoSource?.sourceName ?: stringResource(R.string.list_title),
            showBack = true,
            onBack = onBackClick
        ) {
            IconButton(onSearchButtonClick) {
                Icon(imageVector = Icons.Default.Search, contentDescription = "Search")
            }
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // The grid is only composed once videoList is non-null, so until the view model
            // supplies a paging flow, only the overlay elements below can appear.
            uiState.videoList?.collectAsLazyPagingItems()?.let { pagingItems ->
                val searchBar: @Composable () -> Unit = {
                    MoviesScreenContent(uiStateHolder, viewModel)
                }
                // The Java grid takes its slots as the Function types they compile to.
                VideoListPagingKt.VideoListPaging(
                    Modifier.padding(horizontal = 16.dp),
                    listState,
                    pagingItems,
                    selectedIndex,
                    { video: Any -> onVideoClick((video as SearchVideo).toVideo()) },
                    searchBar as Function2<Composer, Int, Unit>,
                    currentComposer,
                    0,
                    0
                )
            }
            // Null filter levels are dropped, so with only a classify named "Movie" and a type
            // named "Action" the summary reads "Movie • Action". With nothing selected it is empty
            // text.
            val filterSummary = listOfNotNull(
                uiState.selectedClassify?.name,
                uiState.subClassify?.name,
                uiState.typeState?.name,
                uiState.areaState?.name,
                uiState.yearState?.name
            ).joinToString(" • ")
            FilterBox(showSummary, filterSummary)
            // Uses the same flag as the summary, so the button appears exactly when the user has
            // scrolled past the first item.
            if (showSummary) {
                FloatingActionButton(
                    onClick = {
                        coroutineScope.launch {
                            // animateScrollToItem suspends, so it runs in the composition-bound
                            // scope. The animation is cancelled if the screen leaves composition.
                            listState.animateScrollToItem(index = 0)
                        }
                    },
                    modifier = Modifier
                        .size(40.dp)
                        .align(Alignment.BottomEnd)
                        .offset(x = (-16).dp, y = (-16).dp),
                    shape = CircleShape,
                    containerColor = AppTheme.colors.primary,
                    contentColor = AppTheme.colors.onPrimary
                ) {
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = "Scroll to top"
                    )
                }

            }
        }
    }
}
