/*
 * Holds the observable state of a pull-to-refresh indicator: refresh flag, drag offset, shift,
 * maximum and threshold offsets. RefreshStateUpdater writes these values and launches offset
 * animations in animationScope.
 */
package app.components.pullrefresh

import androidx.compose.foundation.MutatorMutex
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope

class RefreshState(
    val animationScope: CoroutineScope,
    val onRefreshState: State<() -> Unit>,
    thresholdOffsetValue: Float,
    maxOffsetValue: Float,
) {
    /**
     * Derived through ProgressLambda, so it is recomputed whenever the state it reads changes.
     */
    val refreshPending = derivedStateOf(ProgressLambda(this, 1))
    val refreshingState = mutableStateOf(false) as MutableState<Boolean>
    val offset = mutableFloatStateOf(.0f)
    val shift = mutableFloatStateOf(.0f)
    val maxOffset = mutableFloatStateOf(maxOffsetValue)
    val thresholdOffset = mutableFloatStateOf(thresholdOffsetValue)
    val isRefreshing by refreshingState
    /**
     * Offset animations run under mutate, so a newly started animation cancels one that is still
     * running.
     */
    val mutatorMutex = MutatorMutex()
}
