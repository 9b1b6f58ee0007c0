/*
 * Runs the play-rule debug for the current source. If there is no play rule, it only clears
 * loading. If webJs is non-blank, it hands launchWithTimeout PlayRuleDebugger's debug body, a
 * start notice, the regex step, error reporting, dialog clearing, the timeout notice and 15000L.
 * Otherwise it sends the empty-rule message and clears loading.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import app.http.launchWithTimeout
import kotlinx.coroutines.CoroutineScope
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun CoroutineScope.playUrlDebug(viewModel: SourceDebugViewModel) {
    val playRule = viewModel.state.value.source.rulePlay
    // A missing play rule ends the run with no message, but loading is still cleared.
    if (playRule == null) {
        resetAnalyzeState(viewModel)
        return
    }
    // The check is on webJs rather than urlRegex, and a whitespace-only webJs counts as blank and
    // takes the else branch.
    if (!playRule.webJs.isBlank()) {
        // The regex lambda receives the url from launchWithTimeout; analyzeTimeoutNotify is passed with
        // 15000L.
        launchWithTimeout(
            this,
            { PlayRuleDebugger(viewModel, playRule).debug() },
            { StartPlayDebugNotifier(viewModel).notify() },
            { url -> playUrlRegexDebug(viewModel, playRule, url as String?) },
            { ErrorMessageReporter(viewModel).reportError(it) },
            { ClearOpenDialogSyncJob(viewModel, null).invoke(this, null) },
            { analyzeTimeoutNotify(viewModel) },
            15000L
        )
    } else {
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.playUrl_regex_debug_empty))
        // Cleared on this branch too, so loadingState never stays set.
        resetAnalyzeState(viewModel)
    }
}
