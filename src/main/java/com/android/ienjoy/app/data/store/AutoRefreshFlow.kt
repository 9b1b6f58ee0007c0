/*
 * Each call wraps the shared data store's data in AutoRefreshMapFlow and drops consecutive equal
 * values.
 */
package com.android.ienjoy.app.data.store

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

internal object AutoRefreshFlow : () -> Flow<Any?> {
    override fun invoke() = AutoRefreshMapFlow(DataStoreUtils.dataStore.data).distinctUntilChanged()
}
