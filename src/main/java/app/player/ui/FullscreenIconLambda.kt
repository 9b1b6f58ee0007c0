package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.android.ienjoy.app.R
import app.components.ShadowedIcon

// kind 0 is the lock button icon, any other kind the fullscreen toggle icon.
internal class FullscreenIconLambda(private val kind: Int, private val fullscreen: Boolean) : (Composer, Int) -> Unit {
    val content: @Composable () -> Unit = {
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

    // LockScreen hands this object to IconButton as its content.
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
