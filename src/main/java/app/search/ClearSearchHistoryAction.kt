/*
 * Clears stored search history through the app database's search history DAO.
 */
package app.search

import com.android.ienjoy.app.data.getAppDb

suspend fun clearSearchHistoryAction() {
    getAppDb().searchHistoryDao.deleteAll()
}
