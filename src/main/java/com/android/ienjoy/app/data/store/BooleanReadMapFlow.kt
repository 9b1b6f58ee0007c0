/*
 * Exposes one Boolean preference as a cold flow, where each collect subscribes upstream through a
 * new BooleanReadCollector.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanReadMapFlow(
    private val upstream: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing is deduplicated here, so every upstream snapshot re-emits, even unchanged.
        upstream.collect(BooleanReadCollector(collector, key, defaultValue))
    }
}
