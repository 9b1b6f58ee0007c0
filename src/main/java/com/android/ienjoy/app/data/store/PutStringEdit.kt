/*
 * Writes a string preference as an edit on mutable preferences, or clears it when the value is
 * blank.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Unlike the other edits, value comes before key here, so positional callers must follow this
 * order.
 */
internal class PutStringEdit(
    private val value: String,
    private val key: String
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(prefs: MutablePreferences) {
        // A blank value removes the key instead of being stored
        if (!value.isBlank()) {
            prefs[stringPreferencesKey(key)] = value
        } else {
            // Whitespace-only input such as "  " also counts as blank and clears the key.
            prefs.remove(stringPreferencesKey(key))
        }
    }
}
