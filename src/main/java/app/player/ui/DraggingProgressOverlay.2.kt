package app.player.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.player.DraggingProgress

@Composable
fun BoxScope.DraggingProgressOverlay(progress: DraggingProgress?) = AnimatedVisibility(
    visible = progress != null,
    modifier = Modifier.align(Alignment.Center),
    enter = fadeIn(),
    exit = fadeOut()
) {
    // During fade-out progress is already null, so this check renders nothing while the exit
    // animation runs.
    if (progress != null) {
        DraggingProgressContent(
            progress = progress
        )
    }
}
