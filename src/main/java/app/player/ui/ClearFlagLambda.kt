/*
 * Callback that clears the controller's playUrlBox flag; controls are left alone.
 */
package app.player.ui

class ClearFlagLambda(private val controller: VideoPlayerController) : () -> Unit {
    override fun invoke() {
        controller.setLocked(false)
    }
}
