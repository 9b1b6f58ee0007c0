/*
 * The untyped fields are cast back only when invoked, so their meaning depends on kind: for 0,
 * first is the title, second the back callback, block the actions and flag showBack; otherwise
 * they are the Modifier, VideoSource, toggle callback and selected state. A mismatched or missing
 * value fails at its cast.
 */
package app.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Recomposition entry: kind 0 re-runs CustomTopBar, any other kind re-runs
 * SearchRangeSourceItem, with the captured arguments.
 */
class DeferredComposableCall(
    private val kind: Int,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val block: Any?,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> CustomTopBar(
                title = first as String?,
                showBack = flag,
                onBack = second as (() -> Unit)?,
                actions = block as (@Composable RowScope.() -> Unit)?,
            )
            else -> SearchRangeSourceItem(
                modifier = first as Modifier,
                source = second as VideoSource,
                selected = flag,
                onToggle = block as Function1<Boolean, Unit>,
            )
        }
    }
}
