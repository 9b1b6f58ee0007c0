/*
 * Composable wrapper that draws ProgressIndicator with the captured visibility flag and progress
 * value.
 */
package app.player.ui

import androidx.compose.runtime.Composable

class ProgressIndicatorLambda(private val progress: Float, private val visible: Boolean) {
    @Composable
    operator fun invoke() {
        ProgressIndicator(visible, progress)
    }
}
