/*
 * Zero-argument callback that unlocks the controller by calling setLocked(false).
 */
package app.player.ui

class HideHintAction(
    private val controller: VideoPlayerController
) : () -> Unit {
    override fun invoke() {
        controller.setLocked(isLocked = false)
    }
}
