/*
 * Supplies a float from a RefreshState: kind 0 gives 1 once the pending refresh reaches maxOffset
 * and 0.3 before that, and any other kind gives half the offset.
 */
package app.components.pullrefresh

class ProgressLambda (private val pullState: RefreshState, private val kind: Int) : () -> Float {
    override operator fun invoke(): Float {
        return when (kind) {
            0 -> {
                val progress = pullState.refreshPending.value / pullState.maxOffset.floatValue
                if (progress >= 1) 1f else 0.3f
            }
            else -> pullState.offset.floatValue * 0.5f
        }
    }

}
