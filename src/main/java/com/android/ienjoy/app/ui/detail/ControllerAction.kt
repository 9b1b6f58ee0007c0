/*
 * Handles player-area taps by kind, with most constructor arguments optional and only required by
 * one branch. Kind 0 either leaves full screen through ExitPlayerEffect or reveals the controls
 * with a toast. Any other kind starts the source list effect and passes the source URL to a
 * callback.
 */
package com.android.ienjoy.app.ui.detail

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModel
import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.player.VideoPlayerState
import app.player.ui.VideoPlayerController
import app.toast.ContextUtils
import app.ui.detail.ChangeFullScreenState
import app.ui.source.SourceListEffect
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.toast.events

class ControllerAction(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val state: State<*>,
    private val viewModel: ViewModel,
    private val controller: VideoPlayerController? = null,
    private val context: android.content.Context? = null,
    private val action: ((String) -> Unit)? = null,
    private val source: VideoSource? = null,
) : () -> Unit {
    override fun invoke() {
        // Kind 0 needs state to hold a VideoPlayerState, viewModel to be a DetailViewModel, and
        // both controller and context to be set; otherwise a cast or !! throws.
        if (kind == 0) {
            if ((state.value as VideoPlayerState).controlsEnabled) {
                scope.launch {
                    ExitPlayerEffect(context!!, viewModel as DetailViewModel, controller!!)
                }
            } else {
                // With controls disabled the tap only brings the controls back and emits the
                // screen-lock tip string; it does not leave full screen.
                controller!!.showControls()
                events.tryEmit(IEnjoyApp.instance.getString(R.string.screen_lock_tips))
            }
        } else {
            // Any other kind needs a SourceViewModel, an action and a source. Launch does not
            // wait, so action gets sourceUrl without waiting for the effect to finish.
            @Suppress("UNCHECKED_CAST")
            scope.launch(block = SourceListEffect(viewModel as SourceViewModel, state, null) as suspend CoroutineScope.() -> Unit)
            action!!.invoke(source!!.sourceUrl)
        }
    }
}

/**
 * Leaves full screen: the activity goes back to its own orientation with the system bars shown,
 * then the state leaves full screen.
 */
internal fun ExitPlayerEffect(context: Context, model: DetailViewModel, controller: VideoPlayerController) {
    // The BrightnessSyncAction given to toggleFullscreen lets the callback copy the system
    // brightness into the player.
    ContextUtils.toggleFullscreen(context, BrightnessSyncAction(controller, context))
    model.handleEvent(ChangeFullScreenState(false))
}
