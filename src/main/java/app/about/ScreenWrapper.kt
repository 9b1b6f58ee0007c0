/*
 * Chooses which screen to compose from kind, and hands the same content callback to each one.
 * Kinds 0, 1 and 2 are wrapped in AppColumn and entered through with, so Show runs with
 * ColumnScope as its receiver. Kind 3 shows the theme screen, and any other value shows the
 * contribute screen.
 */
package app.about

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.components.AppColumn
import app.contribute.ContributeScreen
import app.ui.compose2.ChangeThemeScreen
import com.android.ienjoy.app.R

/**
 * 屏幕包装器
 */
class ScreenWrapper(
    private val kind: Int, private val content: () -> Unit
) {
    @Composable
    operator fun invoke() {
        val context = LocalContext.current
        when (kind) {
            0 -> {
                AppColumn { with(DisclaimersColumn(context, content)) { Show() } }
            }

            1 -> {
                AppColumn { with(LicenseColumn(context, content)) { Show() } }
            }

            2 -> {
                AppColumn {
                    // stringResource is a composable call, so the address is resolved here during
                    // composition and passed in as a plain String.
                    with(FeedbackContent(content, context, stringResource(R.string.emil_address))) { Show() }
                }
            }

            3 -> {
                ChangeThemeScreen(content)
            }

            else -> {
                ContributeScreen(content)
            }
        }
    }
}
