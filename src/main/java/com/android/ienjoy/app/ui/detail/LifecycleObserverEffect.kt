/*
 * Serves as a DisposableEffect body. Each run builds a PausePositionObserver from the view model
 * and the detail, player and lifecycle-event states, then registers it on the owner's lifecycle.
 */
package com.android.ienjoy.app.ui.detail

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.ienjoy.app.player.VideoPlayerState
import app.ui.detail.DetailUiState as DetailState

class LifecycleObserverEffect(
    private val owner: LifecycleOwner,
    private val model: DetailViewModel,
    private val lifecycleState: MutableState<Lifecycle.Event?>,
    private val detailState: State<DetailState>,
    private val playerState: State<VideoPlayerState>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = PausePositionObserver(
            model = model,
            lifecycleState = lifecycleState,
            detailState = detailState,
            playerState = playerState,
        )
        owner.lifecycle.addObserver(observer)
        // Keeping the observer in a local lets onDispose remove the exact instance that was added,
        // so a restarted effect leaves no earlier observer attached.
        return scope.onDispose {
            owner.lifecycle.removeObserver(observer)
        }
    }
}
