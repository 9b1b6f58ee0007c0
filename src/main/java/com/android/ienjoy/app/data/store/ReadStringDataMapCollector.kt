/*
 * Turns each Preferences snapshot into the value of one string setting and passes it to the
 * downstream collector.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ReadStringDataMapCollector<T>(
    private val downstream: FlowCollector<String>,
    private val key: String,
    private val defaultValue: String
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Read the key or the defaultValue
        val finalValue = (value as Preferences)[stringPreferencesKey(key)] ?: defaultValue
        downstream.emit(finalValue)
    }
}
