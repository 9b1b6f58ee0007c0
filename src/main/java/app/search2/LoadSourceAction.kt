/*
 * Looks up the stored source whose URL matches the model's sourceUrl and copies its URL and its
 * five rule objects into the model's state holders. If the model has no URL or the database has no
 * match, the model is left as it was.
 */
package app.search2

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadSourceAction(
    private val model: SourceCompileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sourceUrl = model.sourceUrl ?: return
        val source =
            getAppDb().getSourceDao().getSourceByUrl(sourceUrl) ?: return
        // Storing the loaded URL lets SaveSourceAction decide between an update and a
        // delete-then-insert.
        model.currentSourceUrl = source.sourceUrl
        model.sourceState.value = source
        model.findState.value = source.findRule
        model.searchState.value = source.searchRule
        model.detailState.value = source.detailRule
        model.playListState.value = source.playListRule
        model.playState.value = source.playRule
    }
}
