package com.android.ienjoy.app.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.saveable.rememberSaveable
import app.player.ui.VideoPlayerController
import app.player.ui.VideoPlayerControllerProvider
import kotlinx.coroutines.CoroutineScope

/**
 * The page's player controller, kept across recomposition; after a configuration change it is
 * rebuilt from its saved initial state. Its ExoPlayer is released when the page leaves.
 */
@Composable
fun rememberVideoPlayerController(context: Context, scope: CoroutineScope): VideoPlayerController {
    val controller = rememberSaveable(
        context,
        saver = `VideoPlayerControllerKt$rememberVideoPlayerController$1`(context, scope)
    ) {
        VideoPlayerControllerProvider(context, scope)() as VideoPlayerController
    }
    DisposableEffect(controller) {
        onDispose { controller.player.release() }
    }
    return controller
}
