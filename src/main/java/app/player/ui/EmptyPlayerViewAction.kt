/*
 * Provides a PlayerView callback whose invoke does nothing with the view it receives.
 */
package app.player.ui

import androidx.media3.ui.PlayerView

internal object EmptyPlayerViewAction : (PlayerView) -> Unit {
    override fun invoke(p1: PlayerView) {

    }
}
