package app.search2

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.dao.update
import app.toast.events
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import kotlinx.coroutines.CoroutineScope

internal class SaveSourceAction(
    private val model: SourceCompileViewModel,
    private val source: VideoSource
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentSourceUrl = model.currentSourceUrl
        // A null or blank current URL means the source is new. The early return skips the update
        // at the end, so currentSourceUrl is recorded here.
        if (currentSourceUrl.isNullOrBlank()) {
            getAppDb().getSourceDao().insert(source)
            model.currentSourceUrl = source.sourceUrl
            events.tryEmit(
                IEnjoyApp.instance.getString(R.string.addSourceSuccess)
            )
            return
        } else if (currentSourceUrl == source.sourceUrl) {
            getAppDb().getSourceDao().update(source)
        } else {
            // The URL changed: drop the old entry before storing the new one
            model.currentSourceUrl?.let { getAppDb().getSourceDao().delete(it) }
            getAppDb().getSourceDao().insert(source)
        }
        // Recording the saved URL makes the next save take the update path unless the URL changes
        // again.
        model.currentSourceUrl = source.sourceUrl
        events.tryEmit(
            IEnjoyApp.instance.getString(R.string.editSourceSuccess)
        )
    }
}
