package com.android.ienjoy.app.ui.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

/** 详情页播放列表区域，使用主题背景色填充 */
@Composable
fun DetailBackground(
    state: State<DetailState>,
    model: DetailViewModel,
) {
    val modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.getColors(currentComposer).background.value)

    // durWatchIndex 超出当前列表时取列表的最后一个索引
    val lastIndex = state.value.currentPlayUrlList.lastIndex
    var playIndex = state.value.video.durWatchIndex
    // Example: durWatchIndex 7 with 5 play URLs gives 4. With an empty list lastIndex is -1, so
    // any non-negative index becomes -1.
    if (playIndex > lastIndex) playIndex = lastIndex
    PlayUrlGrid(
        modifier = modifier,
        isLoading = state.value.isLoading,
        playLines = state.value.playLines,
        videos = state.value.currentPlayUrlList,
        currentPlayLine = state.value.currentPlayLine,
        durWatchIndex = playIndex,
        durWatchLine = state.value.video.durWatchLine,
        onPlayUrlClick = DetailEventHandler(0, model),
        onChangeLine = DetailActionLambda(model, 9),
    )
}
