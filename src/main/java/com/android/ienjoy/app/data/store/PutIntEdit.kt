/*
 * Stores one Int under the given key when invoked as an edit on mutable preferences.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal class PutIntEdit(
    private val key: String,
    private val value: Int
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // An existing Int stored under this key is overwritten.
        prefs[intPreferencesKey(key)] = value
    }
}
