package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.theme.AppColors
import kotlin.jvm.internal.Lambda

/**
 * A full-size translucent backdrop. Clicking it calls onDismiss only while visible is true.
 */
class AnimatedBackdropLambda(
    val visible: Boolean,
    val onDismiss: () -> Unit
) {

    /**
     * The content of the backdrop's AnimatedVisibility, called as
     * `AnimatedBackdropLambda(visible, onDismiss)(this)`.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        val modifier = Modifier.fillMaxSize().background(Color(AppColors.translucentRed.toULong()))
        // visible is copied into GatedCallback when it is built. Without it as a key, the
        // remembered handler would keep a stale flag after visibility changes.
        // Kind 1 makes clicks call onDismiss only while visible, so a click during the exit
        // animation does nothing.
        val onBackdropClick = remember(visible, onDismiss) { GatedCallback(visible, onDismiss, 1) }
        Box(modifier.noRippleClickable(true, onBackdropClick))
    }

}
