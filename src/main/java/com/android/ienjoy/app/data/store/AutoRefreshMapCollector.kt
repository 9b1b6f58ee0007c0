/*
 * Turns each stored-preferences snapshot into the auto-refresh flag and forwards it, reporting
 * false when the flag was never saved.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class AutoRefreshMapCollector(private val downstream: FlowCollector<Boolean?>) : FlowCollector<Preferences> {
    /**
     * Emits once per snapshot, even when only some unrelated preference changed.
     */
    override suspend fun emit(value: Preferences) {
        // Auto refresh is off unless it has been stored.
        downstream.emit(value[booleanPreferencesKey("autoRefresh")] ?: false)
    }
}
