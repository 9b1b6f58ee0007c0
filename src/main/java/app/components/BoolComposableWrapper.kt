package app.components

import androidx.compose.runtime.Composable

/**
 * Recomposition entry that re-runs CustomCheckbox with the captured flag.
 */
class BoolComposableWrapper(private val enabled: Boolean) {

    @Composable
    operator fun invoke() {
        // The flag is fixed when the wrapper is built, so a different value needs a new wrapper.
        CustomCheckbox(enabled)
    }
}
