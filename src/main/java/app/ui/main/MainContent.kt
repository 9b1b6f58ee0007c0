/*
 * Draws the main screen and, over it, two dialogs driven by MainState: an update prompt and a
 * privacy consent prompt. Each dialog is shown while its flag in the state allows it and hides
 * once the state changes. Button clicks become events sent to the view model, which is taken from
 * the Lazy only inside those click handlers.
 */
package app.ui.main

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import app.about.StateQueryLambda
import app.components.ScreenContentLambda
import app.components.showDialog
import app.toast.ContextUtils
import com.android.ienjoy.app.ui.main.MainActivity
import com.android.ienjoy.app.ui.main.MainViewModel

@Composable
internal fun MainContent(state: State<MainState>, activity: MainActivity, viewModelLazy: Lazy<MainViewModel>) {
    // The box content picks the screen size from the width, then hosts the navigation graph,
    // the toasts and the download progress.
    BoxWithConstraints(Modifier.fillMaxSize()) {
        ScreenContentLambda(activity, 6)(this)
    }
    // Read on each recomposition, so the dialog appears or disappears as openNewVersionTips
    // changes.
    if (state.value.openNewVersionTips) {
        // The download action is remembered per state object so it is not rebuilt on every
        // recomposition; the positive button just calls it.
        showDialog(
            onDismiss = {
                viewModelLazy.value.onEvent(CloseNewVersionTips.INSTANCE)
            },
            title = stringResource(R.string.find_new_version, state.value.versionInfo.versionName),
            message = state.value.versionInfo.updateDescription,
            positiveButtonText = stringResource(R.string.update_btn),
            onPositiveButtonClick = remember(state) { StateQueryLambda(state, 4) }.let { download -> { download() } },
            neutralButtonText = stringResource(R.string.update_ignore),
            onNeutralButtonClick = {
                viewModelLazy.value.onEvent(IgnoreUpdateVersion(state.value.versionInfo.versionName))
            }
        )
    }
    // Shown until consent is recorded in the state.
    if (!state.value.privacyPolicyAgreed) {
        // Dismissing does nothing and declining finishes the activity, so the screen stays blocked
        // until the user agrees.
        showDialog(
            onDismiss = NoOpAction,
            title = stringResource(R.string.user_agreement_and_privacy_policy),
            message = ContextUtils.readAssetText(activity, "privacyPolicy.md"),
            positiveButtonText = stringResource(R.string.agree_privacy_policy),
            onPositiveButtonClick = {
                viewModelLazy.value.onEvent(AgreePrivacyPolicy.INSTANCE)
            },
            neutralButtonText = stringResource(R.string.disagree_privacy_policy),
            onNeutralButtonClick = { activity.finish() }
        )
    }
}
