@file:JvmName("AppDatabaseKt")

package com.android.ienjoy.app.data

import com.android.ienjoy.app.IEnjoyApp

/**
 * Built on first access, so IEnjoyApp.context must already be set by then.
 */
@get:JvmName("appDb")
val appDb by lazy {
    AppDatabase.createDatabase(IEnjoyApp.context)
}

/** The same shared database, under the name that Java-style callers use. */
fun getAppDb() = appDb

/** The DAOs under the getter names that Java-style Kotlin callers use. */
fun AppDatabase.getSourceDao() = sourceDao
fun AppDatabase.getSearchHistoryDao() = searchHistoryDao
fun AppDatabase.getVideoDao() = videoDao
fun AppDatabase.getVideoFavoriteDao() = videoFavoriteDao
