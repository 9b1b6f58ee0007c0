/*
 * Bumps the usage count and last-use time of a keyword's search history row, or inserts a new row
 * when none exists.
 */
package app.search

import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.dao.insert
import com.android.ienjoy.app.data.dao.update
import com.android.ienjoy.app.data.entities.SearchHistory
import kotlinx.coroutines.flow.firstOrNull

suspend fun updateSearchHistory(keyword: String) {
    // firstOrNull reads one emission, so this returns instead of observing.
    val history = appDb.searchHistoryDao.get(keyword).firstOrNull()
    if (history != null) {
        history.usage += 1
        history.lastUseTime = System.currentTimeMillis()
        appDb.searchHistoryDao.update(history)
    } else {
        val searchHistory = SearchHistory(keyword)
        appDb.searchHistoryDao.insert(searchHistory)
    }
}
