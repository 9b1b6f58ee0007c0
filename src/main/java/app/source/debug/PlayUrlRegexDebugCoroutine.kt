/*
 * Logs the resolved play URL and, when the rule has a regex, what that regex extracts from it. The
 * two header messages are always sent, and a null url prints as "null" through the template.
 */
package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.rule.PlayRule
import app.dlna.VideoFetcher
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

internal suspend fun playUrlRegexDebug(viewModel: SourceDebugViewModel, playRule: PlayRule, url: String?) {
    val messageReporter = viewModel.messageChannel
    messageReporter.send(IEnjoyApp.instance.getString(R.string.playUrl_parse_debug))
    messageReporter.send(IEnjoyApp.instance.getString(R.string.playUrl_result_debug, "$url"))
    // With a blank regex, the run stops after the two header messages.
    if (playRule.urlRegex.isBlank())
        return
    if (url != null) {
        messageReporter.send(IEnjoyApp.instance.getString(R.string.playUrl_regex_debug_start))
        // A null result from applyRegexRule sends nothing, so no completion message appears.
        VideoFetcher.applyRegexRule(playRule.urlRegex, url)?.let {
            messageReporter.send(IEnjoyApp.instance.getString(R.string.playUrl_regex_debug_complete,it))
        }
    }

}
