/*
 * Stores one Double under the given key when invoked as an edit on mutable preferences.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

internal class PutDoubleEdit(
    private val key: String,
    private val value: Double
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // An existing Double stored under this key is overwritten.
        prefs[doublePreferencesKey(key)] = value
    }
}
