/*
 * Maps each preferences snapshot to the stored theme mode and forwards it downstream.
 */
package com.android.ienjoy.app.data.store

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class ThemeModeCollector(
    private val collector: FlowCollector<Int>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset "theme" key reads as 0, so a fresh store reports mode 0.
        val mode = value[intPreferencesKey("theme")] ?: 0
        collector.emit(mode)
    }
}
