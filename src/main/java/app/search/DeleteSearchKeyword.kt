/*
 * Deletes stored search history entries matching one keyword from the app database.
 */
package app.search

import com.android.ienjoy.app.data.getAppDb

suspend fun deleteSearchKeyword(keyword: String) {
    getAppDb().searchHistoryDao.deleteByKeyword(keyword)
}
