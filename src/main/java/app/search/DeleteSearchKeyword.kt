package app.search

import com.android.ienjoy.app.data.appDb

/**
 * Deletes the stored history entries matching keyword and suspends until the DAO call completes.
 */
suspend fun deleteSearchKeyword(keyword: String) {
    appDb.searchHistoryDao.deleteByKeyword(keyword)
}
