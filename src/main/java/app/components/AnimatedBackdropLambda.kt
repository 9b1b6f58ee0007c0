package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import modifiers.onClick
import app.theme.AppColors
import kotlin.jvm.internal.Lambda

/**
 * A full-size translucent backdrop. Clicking it calls onDismiss only while visible is true.
 */
class AnimatedBackdropLambda(
    val visible: Boolean,
    val onDismiss: () -> Unit
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    /**
     * There is no skip check, so the backdrop is emitted again on every recomposition of this
     * lambda.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (isTraceInProgress()) {
            traceEventStart(
                -1473734790,
                changed,
                -1,
                "com.android.ienjoy.app.components.BottomSheetDialog.<anonymous>.<anonymous> (BottomSheetDialog.kt:71)"
            )
        }
        val modifier = Modifier.fillMaxSize().background(AppColors.translucentRed)
        composer.startReplaceableGroup(-642094522)
        // visible is copied into GatedCallback when it is built. Without it as a key, the
        // remembered handler would keep a stale flag after visibility changes.
        val invalid = composer.changed(visible) or composer.changedInstance(onDismiss)
        var onBackdropClick = composer.rememberedValue()
        if (invalid || onBackdropClick == Composer.Empty) {
            // Kind 1 makes clicks call onDismiss only while visible, so a click during the exit
            // animation does nothing.
            onBackdropClick = GatedCallback(visible, onDismiss, 1)
            composer.updateRememberedValue(onBackdropClick)
        }
        composer.endReplaceableGroup()
        Box(modifier.onClick(onBackdropClick as () -> Unit), composer, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

}
