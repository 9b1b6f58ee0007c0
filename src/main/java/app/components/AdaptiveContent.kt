/*
 * Lays out lists and a detail screen according to a ColumnMode value. AdaptiveContent and
 * HomeAdaptiveContent pass each list item to the caller's content lambda inside a fixed-column
 * lazy grid, whose column count comes from the mode's ordinal. Only AdaptiveContent shows a
 * centered empty-content message when the list is empty. DetailAdaptiveContent shows only the
 * player when asked, or else stacks the caller's slots in one column or splits them side by side.
 * No state is shared, and every layout choice comes from the arguments.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import app.toast.ColumnMode
import com.android.ienjoy.app.R

@Composable
fun AdaptiveContent(
    contentType: ColumnMode,
    list: List<Any>,
    content: @Composable (Any) -> Unit,
) {
    // An empty list returns before the grid is built, so the content lambda is never called and
    // only the message is shown.
    if (list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.empty_content),
                color = AppTheme.colors.onBackground,
                fontSize = 16.sp
            )
        }
        return
    }

    // SINGLE mode sets the outer and vertical padding to zero, and other modes use 8 dp.
    // Horizontal spacing stays 8 dp in every mode.
    val padding = if (contentType == ColumnMode.SINGLE) 0.dp else 8.dp
    // The column count is the enum ordinal plus one: ordinal 0 gives one column and ordinal 2
    // gives three. The order of the ColumnMode constants therefore decides the grid width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(contentType.ordinal + 1),
        modifier = Modifier.background(AppTheme.colors.background),
        contentPadding = PaddingValues(padding),
        verticalArrangement = Arrangement.spacedBy(padding),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(list) {
            content(it)
        }
    }
}

@Composable
fun DetailAdaptiveContent(
    contentType: ColumnMode,
    showPlayer: Boolean,
    videoInfo: @Composable () -> Unit,
    buttonGroup: @Composable () -> Unit,
    playList: @Composable () -> Unit,
    player: @Composable () -> Unit,
) {
    // When showPlayer is true, only the player is composed and none of the other slots are.
    if (showPlayer) {
        player.invoke()
        return
    }

    if (contentType == ColumnMode.SINGLE) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .statusBarsPadding()
            ) {
                // videoInfo and player share a Box, so player is drawn on top of videoInfo rather
                // than below it.
                videoInfo.invoke()
                player.invoke()
            }
            buttonGroup.invoke()
            playList.invoke()
        }
        return
    }

    // In other modes the left column takes half the width and holds the info, the player and a
    // scrollable button group. The play list fills the remaining space on the right.
    Row(
        modifier = Modifier.fillMaxSize(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top
        ) {
            Box(modifier = Modifier.fillMaxWidth()) {
                videoInfo.invoke()
                player.invoke()
            }
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top
            ) {
                buttonGroup.invoke()
            }
        }
        // The same status bar inset as the left column keeps both sides starting at the same
        // height.
        Box(modifier = Modifier.statusBarsPadding()) {
            playList.invoke()
        }
    }
}

@Composable
fun HomeAdaptiveContent(
    contentType: ColumnMode,
    list: List<Any>,
    content: @Composable (Any) -> Unit,
) {
    // Unlike AdaptiveContent, the padding goes through the modifier rather than contentPadding, so
    // it sits outside the scrolling area. There is no empty-list check here, so an empty list
    // gives an empty grid.
    val padding = if (contentType == ColumnMode.SINGLE) 0.dp else 8.dp
    val modifier = Modifier
        .fillMaxSize()
        .padding(padding)
    LazyVerticalGrid(
        columns = GridCells.Fixed(contentType.ordinal + 1),
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        items(list) {
            content(it)
        }
    }
}
