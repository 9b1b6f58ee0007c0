/*
 * Stores one Boolean under the given key when invoked as an edit on mutable preferences.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PutBooleanEdit(
    private val key: String,
    private val value: Boolean
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // An existing Boolean stored under this key is overwritten.
        prefs[booleanPreferencesKey(key)] = value
    }
}
