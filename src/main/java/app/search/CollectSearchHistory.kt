/*
 * Feeds each emitted search history list to the view model via ListStateCollector.
 */
package app.search

import com.android.ienjoy.app.data.getAppDb
import app.home.jobs.ListStateCollector
import com.android.ienjoy.app.ui.search.SearchViewModel

suspend fun collectSearchHistory(model: SearchViewModel) {
    getAppDb().searchHistoryDao.flowAll().collect(ListStateCollector(model, 1))
}
