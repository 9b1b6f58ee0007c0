/*
 * Maps DetailEvent values from the player section onto DetailViewModel. Most events become a
 * matching handleEvent call with their fields copied over. Full-screen clicks launch
 * DetailInitEffect in the given scope, and event types not listed are ignored.
 */
package com.android.ienjoy.app.ui.detail

import android.content.Context
import androidx.compose.runtime.State
import com.android.ienjoy.app.player.VideoPlayerState
import app.player.ui.VideoPlayerController
import app.ui.detail.AirPlayClickEvent
import app.ui.detail.AutoPlayNextChangeEvent
import app.ui.detail.BackClickEvent
import app.ui.detail.ChangeAirPlayDialog
import app.ui.detail.DetailEvent
import app.ui.detail.DetailInitEffect
import app.ui.detail.FullScreenClickEvent
import app.ui.detail.HidePlayerVisible
import app.ui.detail.OnAutoPlayNextChange
import app.ui.detail.PlayUrlClickEvent
import app.ui.detail.SetVideoSkip
import app.ui.detail.SetVideoSkipEvent
import app.ui.detail.UpdatePlayPos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatches events from the player section: play URL selection, the AirPlay dialog, full-screen
 * toggling, auto-play-next changes, back navigation and skip start/end changes.
 */
class DetailUiEventHandler(
    private val model: DetailViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val controller: VideoPlayerController,
    private val state: State<*>,
    private val playerState: State<*>,
) : (DetailEvent) -> Unit {
    override fun invoke(p1: DetailEvent) {
        when (p1) {
            is PlayUrlClickEvent -> {
                // The clicked URL is forwarded as UpdatePlayPos, the same event DetailEventHandler
                // kind 0 sends from the grid.
                model.handleEvent(UpdatePlayPos(p1.playUrl))
            }

            is AirPlayClickEvent -> {
                model.handleEvent(ChangeAirPlayDialog(true))
            }

            is FullScreenClickEvent -> {
                // The effect runs in a coroutine on scope, so invoke returns before it completes.
                scope.launch {
                        DetailInitEffect(context, model, controller, state)
                }
            }

            is AutoPlayNextChangeEvent -> {
                model.handleEvent(OnAutoPlayNextChange(p1.state))
            }

            is BackClickEvent -> {
                // Back reads position and duration from playerState at the moment of the click, so
                // playerState must hold a VideoPlayerState or the cast throws.
                model.handleEvent(
                    HidePlayerVisible(
                        (playerState.value as VideoPlayerState).currentPosition,
                        (playerState.value as VideoPlayerState).duration,
                    )
                )
            }

            is SetVideoSkipEvent -> {
                model.handleEvent(SetVideoSkip(p1.start, p1.end))
            }

            else -> {}
        }
    }
}
