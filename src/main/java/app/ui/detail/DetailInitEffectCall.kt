package app.ui.detail

import android.content.Context
import androidx.compose.runtime.State
import app.player.ui.VideoPlayerController
import com.android.ienjoy.app.ui.detail.DetailViewModel

/**
 * Toggles full screen once, in the caller's coroutine, by running the body of the DetailInitEffect
 * class (see there) on a new instance.
 */
internal fun DetailInitEffect(
    context: Context,
    model: DetailViewModel,
    controller: VideoPlayerController,
    state: State<*>,
) {
    DetailInitEffect(context, model, controller, state, null).invokeSuspend(Unit)
}
