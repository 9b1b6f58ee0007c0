/*
 * Runs the play rule's web JS against the current input content and source, returning whatever the
 * fetcher's JS variable lookup yields.
 */
package app.source.debug

import app.dlna.VideoFetcher
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

class PlayRuleDebugger(private val model: SourceDebugViewModel, private val rule: PlayRule) {
    suspend fun debug() =
        VideoFetcher.fetchJsVariable(model.state.value.inputContent, rule.webJs, model.state.value.source)
}
