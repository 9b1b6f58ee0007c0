package app.player.ui

import androidx.compose.runtime.Composable
import com.android.ienjoy.app.R
import com.android.ienjoy.app.components.ShadowedIcon

// kind 0 is the lock button icon, any other kind the fullscreen toggle icon.
private class FullscreenIconLambda(private val kind: Int, private val fullscreen: Boolean) {
    @Composable
    operator fun invoke() {
        when (kind) {
            // The open lock shows while fullscreen is true and the closed lock otherwise.
            0 -> ShadowedIcon(if (fullscreen) R.drawable.ic_lock_open else R.drawable.ic_lock)
            else -> if (fullscreen) {
                ShadowedIcon(R.drawable.ic_fullscreen_exit)
            } else {
                ShadowedIcon(R.drawable.ic_fullscreen)
            }
        }
    }
}
