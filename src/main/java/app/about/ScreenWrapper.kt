package app.about

import androidx.compose.runtime.Composable
import app.contribute.contributeScreen
import app.screens.DisclaimersScreen
import app.screens.FeedbackScreen
import app.ui.compose2.ChangeThemeScreen

/**
 * 屏幕包装器
 */
class ScreenWrapper(
    private val kind: Int, private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        // Kinds 0 to 3 pick a fixed screen; any other value, including negatives, falls through to
        // the contribute screen.
        when (kind) {
            0 -> {
                DisclaimersScreen(content)
            }

            1 -> {
                kotlin.jvm.internal.u5dc.א(content)
            }

            2 -> {
                FeedbackScreen(content)
            }

            3 -> {
                ChangeThemeScreen(content)
            }

            else -> {
                contributeScreen(content)
            }
        }
    }
}
