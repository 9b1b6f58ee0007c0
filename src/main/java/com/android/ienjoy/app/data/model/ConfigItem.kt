/*
 * Groups the theme mode and two on/off settings into one immutable value marked stable for
 * Compose.
 */
package com.android.ienjoy.app.data.model

import androidx.compose.runtime.Stable

@Stable
data class ConfigItem(val themeMode: Int, val autoRefresh: Boolean, val saveSearchHistory: Boolean)
