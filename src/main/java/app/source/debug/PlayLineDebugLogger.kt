package app.source.debug

import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel
import com.android.ienjoy.app.IEnjoyApp

class PlayLineDebugLogger(private val model: SourceDebugViewModel) {
    // first: the play lines, second: the play URLs of each line, by the same index
    suspend fun log(result: Pair<List<PlayLine>, List<List<PlayUrl>>>) {
        model.messageChannel.send(
            IEnjoyApp.instance.getString(
                R.string.complete_playLine_list_debug,
                result.first.size
            )
        )
        // result.second needs an entry for every play line at the same index, or the lookup below
        // throws.
        result.first.forEachIndexed { index, playLine ->
            val i = index + 1
            model.messageChannel.send(
                IEnjoyApp.instance.getString(
                    R.string.playLine_list_debug,
                    i,
                    playLine.lineName
                )
            )
            model.messageChannel.send(
                IEnjoyApp.instance.getString(
                    R.string.complete_playUrl_list_debug,
                    result.second[index].size
                )
            )
            model.messageChannel.send(IEnjoyApp.instance.getString(R.string.first_playUrl_result_debug))
            // Only the first URL of each line is logged; a line with no URLs logs none.
            result.second[index].firstOrNull()?.let { model.messageChannel.send(it.url) }
        }
    }
}
