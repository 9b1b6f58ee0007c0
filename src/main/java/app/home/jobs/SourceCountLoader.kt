/*
 * Watches the count of enabled sources in the database and passes each new count to
 * SetLoadingState for the view model.
 */
package app.home.jobs

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

class SourceCountLoader(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        scope.run {
            // distinctUntilChanged skips repeats of the same count, and collectLatest cancels a
            // handler still running when a newer count arrives.
            appDb.sourceDao.allEnableCount().distinctUntilChanged().collectLatest(
                SetLoadingState(viewModel, null) as suspend (Any?) -> Unit
            )
        }
    }
}
