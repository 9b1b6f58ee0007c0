@file:JvmName("AppDatabaseKt")

package com.android.ienjoy.app.data

import com.android.ienjoy.app.IEnjoyApp

/**
 * Built on first access, so IEnjoyApp.instance must already be set by then.
 */
@get:JvmName("appDb")
val appDb by lazy {
    AppDatabase.createDatabase(IEnjoyApp.instance)
}

/** The same shared database, under the name that Java-style callers use. */
fun getAppDb() = appDb
