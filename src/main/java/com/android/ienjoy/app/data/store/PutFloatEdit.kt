/*
 * Stores one Float under the given key when invoked as an edit on mutable preferences.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal class PutFloatEdit(
    private val key: String,
    private val value: Float
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // An existing Float stored under this key is overwritten.
        prefs[floatPreferencesKey(key)] = value
    }
}
