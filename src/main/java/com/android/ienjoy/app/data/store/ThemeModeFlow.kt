/*
 * Each call wraps the shared store's data in ThemeModeMapFlow and drops repeated consecutive
 * modes.
 */
package com.android.ienjoy.app.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal object ThemeModeFlow : () -> Flow<Int> {
    override fun invoke() = ThemeModeMapFlow(DataStoreUtils.dataStore.data).distinctUntilChanged()
}
