package app.search

import com.android.ienjoy.app.data.appDb

/**
 * Removes every stored search history entry and suspends until the DAO call completes.
 */
suspend fun clearSearchHistoryAction() {
    appDb.searchHistoryDao.deleteAll()
}
