/*
 * Lets Kotlin callers pass entities to the suspending DAO writes as separate arguments, as in
 * dao.insert(a, b). Each wrapper forwards them to the DAO's array form as one array.
 */
package com.android.ienjoy.app.data.dao

import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.entities.VideoFavorite
import com.android.ienjoy.app.data.entities.VideoSource

/*
 * The DAOs' suspending insert/update/delete in the vararg form Kotlin callers use. A Java method
 * cannot put varargs before its Continuation, so these pass the entities on as the array the DAO
 * takes.
 */

suspend fun SourceDao.insert(vararg source: VideoSource) {
    // The spread copies the vararg array into a new array; a call with no arguments forwards an
    // empty array.
    insert(arrayOf(*source))
}

suspend fun SourceDao.update(vararg source: VideoSource) {
    update(arrayOf(*source))
}

suspend fun SourceDao.delete(vararg source: VideoSource) {
    delete(arrayOf(*source))
}

suspend fun SearchHistoryDao.insert(vararg history: SearchHistory) {
    insert(arrayOf(*history))
}

suspend fun SearchHistoryDao.update(vararg history: SearchHistory) {
    update(arrayOf(*history))
}

/**
 * Video writes use the same one-array call, so a caller can write several videos in a single
 * suspending call.
 */
suspend fun VideoDao.insert(vararg video: Video) {
    insert(arrayOf(*video))
}

suspend fun VideoDao.update(vararg video: Video) {
    update(arrayOf(*video))
}

suspend fun VideoDao.delete(vararg video: Video) {
    delete(arrayOf(*video))
}

suspend fun VideoFavoriteDao.insert(vararg favorite: VideoFavorite) {
    insert(arrayOf(*favorite))
}

suspend fun VideoFavoriteDao.delete(vararg favorite: VideoFavorite) {
    delete(arrayOf(*favorite))
}

suspend fun PlayLineDao.insert(vararg line: PlayLine) {
    insert(arrayOf(*line))
}

suspend fun PlayLineDao.delete(vararg line: PlayLine) {
    delete(arrayOf(*line))
}

suspend fun PlayUrlDao.insert(vararg url: PlayUrl) {
    insert(arrayOf(*url))
}

suspend fun PlayUrlDao.delete(vararg url: PlayUrl) {
    // This wrapper forwards its array like every one above it; how the array is written is up to
    // the DAO.
    delete(arrayOf(*url))
}
