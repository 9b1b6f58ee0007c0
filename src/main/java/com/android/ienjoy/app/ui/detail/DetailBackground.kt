/*
 * Builds the play URL grid from the detail state, with the selected index taken from the stored
 * watch index. URL taps go to DetailEventHandler kind 0, which posts UpdatePlayPos, and line taps
 * go to DetailActionLambda with code 9.
 */
package com.android.ienjoy.app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.theme.AppTheme
import app.ui.detail.DetailActionLambda
import app.ui.detail.DetailState
import app.ui.detail.PlayUrlGrid

/** 详情页播放列表区域，使用主题背景色填充 */
@Composable
fun DetailBackground(
    state: State<DetailState>,
    model: DetailViewModel,
) {
    val modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)

    // durWatchIndex 超出当前列表时取列表的最后一个索引
    val lastIndex = state.value.currentPlayUrlList.lastIndex
    // With durWatchIndex 7 and five URLs, playIndex becomes 4. With an empty list lastIndex is -1,
    // so any index of 0 or more becomes -1. Negative indexes pass through unchanged.
    var playIndex = state.value.video.durWatchIndex
    if (playIndex > lastIndex) playIndex = lastIndex
    PlayUrlGrid(
        modifier = modifier,
        enabled = state.value.isLoading,
        options = state.value.playLines,
        items = state.value.currentPlayUrlList,
        selectedIndex = playIndex,
        sourceId = state.value.currentPlayLine,
        groupId = state.value.video.durWatchLine,
        onClick = DetailEventHandler(0, model),
        onLineClick = DetailActionLambda(model, 9),
    )
}
