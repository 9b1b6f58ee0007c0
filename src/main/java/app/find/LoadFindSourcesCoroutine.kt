/*
 * Passes each emission of the source DAO's flowAllFind stream to a VideoSourceCollector for the
 * find view model, suspending while the flow stays active.
 */
package app.find

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.data.getSourceDao
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.find.FindViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun loadFindSources(model: FindViewModel) {
    val sources = getAppDb().getSourceDao().flowAllFind()
    sources.collectLatest(VideoSourceCollector(model, null) as suspend (Any?) -> Unit)
}
