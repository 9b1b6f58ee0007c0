/*
 * Exposes one string preference from a Preferences flow as a Flow<String> by mapping every
 * snapshot through ReadStringDataMapCollector.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReadStringDataMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: String
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each collect call starts its own collection of upstream.
        upstream.collect(ReadStringDataMapCollector(collector, key, defaultValue))
    }
}
