/*
 * Syncs RefreshState with newly supplied refresh and offset values. A change in refreshing status
 * animates the offset, and a changed threshold during a refresh animates it to the new threshold.
 */
package app.components.pullrefresh

import androidx.compose.animation.core.animate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Saves the current [refreshing] status and the offsets from [offsetRef] and [thresholdRef]
 * to [refreshState], animating the indicator offset when needed.
 */
internal class RefreshStateUpdater(
    private val refreshState: RefreshState,
    private val refreshing: Boolean,
    private val offsetRef: Ref.FloatRef,
    private val thresholdRef: Ref.FloatRef
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // This is true only on a transition, so repeated calls with the same status start no
        // animation.
        val willRefreshing = refreshing != refreshState.isRefreshing
        val animationScope = refreshState.animationScope
        val thresholdOffsetValue = refreshState.thresholdOffset

        if (willRefreshing) {
            refreshState.refreshingState.value = refreshing
            refreshState.shift.floatValue = .0f
            // The offset is chosen before launching. With a threshold of 80 and refreshing true,
            // the offset animates from its current value to 80; with refreshing false, it animates
            // back to 0.
            val toShift = thresholdOffsetValue.run { if (refreshing) floatValue else .0f }

            animationScope.launch {
                refreshState.mutatorMutex.mutate {
                    animate(
                        initialValue = refreshState.offset.floatValue,
                        targetValue = toShift,
                        block = ContentLambda(refreshState, 0) as (Float, Float) -> Unit
                    )
                }
            }
        }

        // The maximum offset is overwritten on every call, whether or not anything else changed.
        refreshState.maxOffset.floatValue = offsetRef.element

        // If the threshold changes while no refresh is running, the offset is not animated.
        if (thresholdOffsetValue.floatValue != thresholdRef.element) {
            thresholdOffsetValue.floatValue = thresholdRef.element

            if (refreshState.isRefreshing) {
                // The new threshold is read before launching, so the animation targets the value
                // seen in this call.
                val toShift = thresholdRef.element

                animationScope.launch {
                    refreshState.mutatorMutex.mutate {
                        animate(
                            initialValue = refreshState.offset.floatValue,
                            targetValue = toShift,
                            block = ContentLambda(refreshState, 0) as (Float, Float) -> Unit
                        )
                    }
                }
            }
        }
    }
}
