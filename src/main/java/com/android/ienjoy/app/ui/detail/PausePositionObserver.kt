package com.android.ienjoy.app.ui.detail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.detail.DetailUiState
import app.ui.detail.SaveDurWatchPos
import com.android.ienjoy.app.player.VideoPlayerState

/**
 * Hands each lifecycle event of the detail screen to the player (through lifecycleState) and saves
 * the playing position when the screen is paused while the player shows.
 */
class PausePositionObserver(
    private val model: DetailViewModel,
    private val lifecycleState: MutableState<Lifecycle.Event?>,
    private val detailState: State<DetailUiState>,
    private val playerState: State<VideoPlayerState>,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleState.value = event
        if (event == Lifecycle.Event.ON_PAUSE && detailState.value.playerVisible) {
            model.handleEvent(SaveDurWatchPos(playerState.value.currentPosition, playerState.value.duration))
        }
    }
}
