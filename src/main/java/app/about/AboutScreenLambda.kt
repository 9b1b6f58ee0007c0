/*
 * Stores the About screen's callbacks and view model as a composable function object. Calling it
 * with no arguments renders AboutScreen with those values.
 */
package app.about

import androidx.compose.runtime.Composable
import com.android.ienjoy.app.ui.about.AboutViewModel

class AboutScreenLambda(
    private val onBackClick: () -> Unit,
    private val onDisclaimerClick: () -> Unit,
    private val onFeedbackClick: () -> Unit,
    private val onLicenseClick: () -> Unit,
    private val viewModel: AboutViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AboutScreen(
            onBackClick,
            onDisclaimerClick,
            onFeedbackClick,
            onLicenseClick,
            viewModel
        )
    }
}
