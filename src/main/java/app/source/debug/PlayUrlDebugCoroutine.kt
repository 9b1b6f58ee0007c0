package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.coroutines.launchDebug
import kotlinx.coroutines.CoroutineScope
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun CoroutineScope.playUrlDebug(viewModel: SourceDebugViewModel) {
    val playRule = viewModel.state.value.videoSource.rulePlay
    // Without a play rule, the flag is cleared and nothing is reported.
    if (playRule == null) {
        resetAnalyzeState(viewModel)
        return
    }
    // A blank webJs skips the debug run and reports that it is empty.
    if (!playRule.webJs.isBlank()) {
        // The regex lambda receives the url from launchDebug; analyzeTimeoutNotify is passed with
        // 15000L.
        launchDebug(
            PlayRuleDebugger(viewModel, playRule),
            StartPlayDebugNotifier(viewModel),
            { url -> playUrlRegexDebug(viewModel, playRule, url) },
            ErrorMessageReporter(viewModel),
            ClearOpenDialogSyncJob(viewModel),
            { analyzeTimeoutNotify(viewModel) },
            15000L
        )
    } else {
        viewModel.reporter.send(IEnjoyApp.instance.getString(R.string.playUrl_regex_debug_empty))
        // Cleared on this branch too, so isExecuting never stays set.
        resetAnalyzeState(viewModel)
    }
}
