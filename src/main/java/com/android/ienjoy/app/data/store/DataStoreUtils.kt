/*
 * Provides app-wide typed access to a Preferences DataStore kept in a file named settings. It
 * offers suspend readers and writers per value type, plus two long-lived flows for auto-refresh
 * and theme. init must run before any other member is used, because every reader, writer and flow
 * goes through the lateinit dataStore. Readers take one snapshot of the data flow and return the
 * caller's default when the key is absent. Writers each perform one atomic edit of a single key,
 * which then shows up in later snapshots and in the flows.
 */
package com.android.ienjoy.app.data.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

object DataStoreUtils {
    /**
     * Accessing this before init throws UninitializedPropertyAccessException.
     */
    internal lateinit var dataStore: DataStore<Preferences>

    fun init(context: Context) {
        dataStore = context.appSettingsDataStore
    }

    /**
     * The delegate yields one shared store per process for the settings file, whichever Context
     * reads it.
     */
    private val Context.appSettingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
    /**
     * Built on first access from whatever dataStore holds then, so touching it before init fails.
     */
    val getAutoRefresh: Flow<Boolean?> by lazy { AutoRefreshMapFlow(dataStore.data) }
    /**
     * Emits 0 until a theme is stored, and re-emits on every preferences change.
     */
    val getThemeMode: Flow<Int> by lazy {
        dataStore.data.map { it[intPreferencesKey("theme")] ?: 0 }
    }

    suspend fun readIntData(key: String, default: Int = 0): Int {
        val intFlow: Flow<Int?> =
            dataStore.data.map { it[intPreferencesKey(key)] ?: default }
        // first() reads the current snapshot and stops collecting, so this returns one value
        // rather than following later changes.
        return intFlow.first() ?: default
    }

    /**
     * A blocking counterpart of readIntData, where runBlocking holds the calling thread until the
     * snapshot has been read.
     */
    fun readIntDataSync(key: String, default: Int = 0): Int {
        return runBlocking {
            val intFlow: Flow<Int?> = dataStore.data.map {
                val intKey = intPreferencesKey(key)
                it[intKey] ?: default
            }
            intFlow.first() ?: default
        }
    }

    suspend fun readLongData(key: String, default: Long = 0): Long {
        val longFlow: Flow<Long?> =
            dataStore.data.map { it[longPreferencesKey(key)] ?: default }
        return longFlow.first() ?: default
    }

    suspend fun readFloatData(key: String, default: Float = 0f): Float {
        val floatFlow: Flow<Float?> =
            dataStore.data.map { it[floatPreferencesKey(key)] ?: default }
        return floatFlow.first() ?: default
    }

    suspend fun readDoubleData(key: String, default: Double = 0.0): Double {
        val floatFlow: Flow<Double?> =
            dataStore.data.map { it[doublePreferencesKey(key)] ?: default }
        return floatFlow.first() ?: default
    }

    suspend fun readBooleanData(key: String, default: Boolean = false): Boolean {
        val booleanFlow: Flow<Boolean?> =
            dataStore.data.map { it[booleanPreferencesKey(key)] ?: default }
        return booleanFlow.first() ?: default
    }

    /**
     * Unlike the other readers, this one has no built-in fallback, so the caller must give the
     * value for an absent key.
     */
    suspend fun readStringData(key: String, default: String): String {
        val stringFlow: Flow<String?> =
            dataStore.data.map { it[stringPreferencesKey(key)] ?: default }
        return stringFlow.first() ?: default
    }

    /**
     * Only this key changes, and the write has finished once this call returns.
     */
    suspend fun putIntData(key: String, value: Int) {
        dataStore.edit { it[intPreferencesKey(key)] = value }
    }

    suspend fun putLongData(key: String, value: Long) {
        dataStore.edit { it[longPreferencesKey(key)] = value }
    }

    suspend fun putFloatData(key: String, value: Float) {
        dataStore.edit { it[floatPreferencesKey(key)] = value }
    }

    suspend fun putDoubleData(key: String, value: Double) {
        dataStore.edit { it[doublePreferencesKey(key)] = value }
    }

    suspend fun putBooleanData(key: String, value: Boolean) {
        dataStore.edit { it[booleanPreferencesKey(key)] = value }
    }

    suspend fun putStringData(key: String, value: String) {
        // An existing value under the same name is replaced.
        dataStore.edit { it[stringPreferencesKey(key)] = value }
    }
}
