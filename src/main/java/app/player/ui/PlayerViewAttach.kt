/*
 * Stores the view on the controller and attaches the controller's player. A pending flag, cleared
 * atomically with compareAndSet, then triggers at most one prepareMediaSource call, made after the
 * player is set.
 */
package app.player.ui

import androidx.media3.ui.PlayerView

class PlayerViewAttach(
    private val controller: VideoPlayerController
) : (PlayerView) -> Unit {
    override fun invoke(view: PlayerView) {
        controller.playerView = view
        view.player = controller.player
        if (controller.pendingFlag.compareAndSet(true, false)) {
            controller.prepareMediaSource()
        }
    }
}
