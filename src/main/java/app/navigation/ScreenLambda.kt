/*
 * Composable callable with three bodies, each casting the untyped target to the type that body
 * needs.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import app.contribute.StepByStepTipText
import com.android.ienjoy.app.data.model.ScreenSize
import app.theme.AppTheme2

// Shared composable lambda; kind selects which content is shown for target.
private class ScreenLambda(
    private val target: Any,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Any kind other than 0 or 1 reaches ProvideTheme, and a target of the wrong type for its
        // kind fails the cast with ClassCastException.
        when (kind) {
            0 -> ScreenSizeContent(target as ScreenSize)
            1 -> StepByStepTipText(target as AnnotatedString)
            else -> AppTheme2.ProvideTheme(target as @Composable () -> Unit)
        }
    }
}
