/*
 * Callback that clears the controller's speedBox flag; controls are left alone.
 */
package app.player.ui

class HideControlsLambda(private val controller: VideoPlayerController) : () -> Unit {
    override fun invoke() {
        controller.setSeeking(false)
    }
}
