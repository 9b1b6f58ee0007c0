package app.about

import com.android.ienjoy.app.ui.about.AboutViewModel

/**
 * Implements () -> Unit, so an instance can be passed wherever a no-argument callback is expected.
 */
class AboutViewModelAction(
    private val viewModel: AboutViewModel,
    private val mode: Int
) : () -> Unit {
    // Mode 0 checks for an update; any other mode closes the new-version tip.
    override fun invoke() {
        if (mode == 0) {
            viewModel.onAction(CheckUpdate.INSTANCE)
        } else {
            viewModel.onAction(CloseNewVersionTips.INSTANCE)
        }
    }
}
