/*
 * A single stateless instance draws the 36dp shadowed pause icon as AnimatedVisibility content.
 */
package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.ShadowedIcon

internal class PauseIconLambda private constructor() {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ShadowedIcon(
            resId = R.drawable.ic_pause,
            modifier = Modifier.size(36.dp)
        )
    }

    companion object {
        val PAUSE_ICON = PauseIconLambda()

        @JvmField
        val LAMBDA5_CONTENT: @Composable AnimatedVisibilityScope.() -> Unit = { with(PAUSE_ICON) { invoke() } }
    }
}
