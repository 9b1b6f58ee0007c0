/*
 * Three function objects share one MutableFloatState drag offset. One sets it to a measured
 * height, one adds drag deltas, and one resets it to 0 on dispose.
 */
package app.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates

class SheetDragLambda(
    val dragOffset: MutableFloatState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Stores the laid-out height in pixels as the offset.
        dragOffset.floatValue = coordinates.size.height.toFloat()
    }
}

class SheetDragmChangedLambda(
    val dragOffset: MutableFloatState
) : (Float) -> Unit {
    /**
     * With an offset of 10f, a diff of 3.7f gives 13f, a diff of -0.9f truncates to 0 and leaves
     * 10f, and a diff of -20f clamps to 0f.
     */
    override fun invoke(diff: Float) {
        // 更新偏移量（拖动量先取整，结果不小于 0）
        dragOffset.floatValue = (dragOffset.floatValue + diff.toInt()).coerceAtLeast(0f)
    }
}

class OnDisposeLambda(
    val dragOffset: MutableFloatState
) : (DisposableEffectScope) -> DisposableEffectResult {
    /**
     * Registers the reset as the effect's dispose action.
     */
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult =
        scope.onDispose { dragOffset.floatValue = 0f }
}
