/*
 * Applies a lifecycle event to a PlayerView: on resume it optionally hides the system bars and
 * restarts the view and player, on pause it pauses both, and any other event does nothing.
 */
package app.player.ui

import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import app.toast.ContextUtils

internal class DetailActionHandler(
    private val event: Lifecycle.Event,
    private val hideBars: Boolean,
) : (PlayerView) -> Unit {
    override fun invoke(playerView: PlayerView) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                if (hideBars) {
                    ContextUtils.hideSystemBars(playerView.context)
                }
                playerView.onResume()
                // The safe call skips this when no player is attached, and the same holds for the
                // pause below.
                playerView.player?.playWhenReady = true
            }

            Lifecycle.Event.ON_PAUSE -> {
                playerView.onPause()
                playerView.player?.pause()
            }

            else -> Unit
        }
    }
}
