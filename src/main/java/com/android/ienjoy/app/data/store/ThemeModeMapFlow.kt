/*
 * Cold flow of the theme mode; every collect subscribes upstream through a new ThemeModeCollector,
 * without deduplication.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeMapFlow(
    private val upstream: Flow<Preferences>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(ThemeModeCollector(collector))
    }
}
