/*
 * Stores one Long under the given key when invoked as an edit on mutable preferences.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal class PutLongEdit(
    private val key: String,
    private val value: Long
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // An existing Long stored under this key is overwritten.
        prefs[longPreferencesKey(key)] = value
    }
}
