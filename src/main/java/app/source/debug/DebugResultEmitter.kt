/*
 * Turns a debug run's result list into localized messages on the view model's message channel,
 * summarizing the run and describing only the first entry.
 */
package app.source.debug

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

class DebugResultEmitter(
    private val viewModel: SourceDebugViewModel,
    private val mode: Int
) {
    suspend fun emitResults(list: List<*>) {
        // An empty list gives null here, while a first element that is non-null but not a
        // SearchVideo makes the cast throw.
        val result = list.firstOrNull() as SearchVideo?
        if (result == null) {
            viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_no_result))
            return
        }
        // mode 0 reports a find debug run, any other mode a search debug run
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(if (mode == 0) R.string.complete_find_debug else R.string.complete_search_debug, list.size))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_tip))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_detailUrl, result.detailUrl))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_image, result.imageUrl))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_name, result.name))
        // A blank director or starring value is shown as the empty-content text and a blank intro
        // as the intro-empty text, so each line carries a value.
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_director, if (result.director.isBlank()) IEnjoyApp.instance.getString(R.string.empty_content) else result.director))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_starring, if (result.starring.isBlank()) IEnjoyApp.instance.getString(R.string.empty_content) else result.starring))
        viewModel.messageChannel.send(IEnjoyApp.instance.getString(R.string.debug_result_intro, if (result.intro.isBlank()) IEnjoyApp.instance.getString(R.string.intro_empty) else result.intro))
    }
}
