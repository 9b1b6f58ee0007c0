package app.player.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.components.ShadowedIcon

/**
 * It holds no state, so the private constructor leaves the shared PAUSE_ICON as the only instance.
 */
private class PauseIconLambda private constructor() {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        ShadowedIcon(
            icon = R.drawable.ic_pause,
            modifier = Modifier.size(36.dp)
        )
    }

    companion object {
        val PAUSE_ICON = PauseIconLambda()
    }
}
