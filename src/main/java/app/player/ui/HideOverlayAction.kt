/*
 * Zero-argument callback that clears the controller's seeking flag through setSeeking(false).
 */
package app.player.ui

class HideOverlayAction(
    private val controller: VideoPlayerController
) : () -> Unit {
    override fun invoke() {
        controller.setSeeking(isSeeking = false)
    }
}
