/*
 * Makes a preferences flow collectable as the auto-refresh flag by routing every snapshot through
 * AutoRefreshMapCollector.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoRefreshMapFlow(private val upstream: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        // Each collect starts a new upstream collection.
        upstream.collect(AutoRefreshMapCollector(collector))
    }
}
