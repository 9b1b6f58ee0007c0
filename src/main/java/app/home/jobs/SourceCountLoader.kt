package app.home.jobs

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.ui.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SourceCountLoader(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel
) {
    suspend fun load() {
        scope.run {
            // Suspends while the count flow is collected; each new enabled-source count replaces
            // the loading state, dropping any unfinished earlier update.
            u63a.u5d0_2.آ(appDb.sourceDao.allEnableCount()).collectLatest {
                viewModel.setLoadingState(count = it)
            }
        }
    }
}
