/*
 * Renders the player Section to fill its parent box on a black background. It is fed from the
 * detail state's video, parse state, URL list and full-screen flag. Its events go through a
 * DetailUiEventHandler built from the same model, scope, context, controller and states.
 */
package com.android.ienjoy.app.ui.detail

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.Lifecycle
import app.player.ui.Section
import app.player.ui.VideoPlayerController
import app.ui.detail.DetailUiState as DetailState
import kotlinx.coroutines.CoroutineScope

/** 播放器区域内容（仅在播放器可见时渲染） */
@Composable
fun BoxScope.DetailOverlayContent(
    controller: VideoPlayerController,
    state: State<DetailState>,
    lifecycleEvent: MutableState<Lifecycle.Event?>,
    model: DetailViewModel,
    scope: CoroutineScope,
    context: Context,
    playerState: State<*>,
) {
    // Returning early means neither Section nor its handler is created while the player is hidden.
    if (!state.value.playerVisible) return

    Section(
        lifecycleEvent = lifecycleEvent.value,
        controller = controller,
        video = state.value.video,
        parseState = state.value.parseState,
        videoPlayerUrls = state.value.currentPlayUrlList,
        isFullscreen = state.value.isFullScreen,
        onEvent = DetailUiEventHandler(
            model, scope, context, controller, state, playerState
        ),
        modifier = Modifier
            .matchParentSize()
            .background(Color.Black),
    )
}
