/*
 * Turns each preferences snapshot into a Boolean for a downstream collector, reading the key given
 * at construction.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanReadCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields defaultValue, so downstream always receives a non-null Boolean.
        collector.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
