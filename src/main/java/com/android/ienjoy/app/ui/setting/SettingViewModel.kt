/*
 * Holds the settings page state in a StateFlow that the screen reads through uiState. At creation,
 * loadSettings runs in viewModelScope. Each switch intent launches the matching save function
 * there. Both functions receive this view model, so they can reach state.
 */
package com.android.ienjoy.app.ui.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.setting.SetAutoRefresh
import app.setting.SetNotSaveSearchHistory
import app.setting.SettingIntent
import app.setting.SettingState
import app.setting.loadSettings
import app.setting.saveAutoRefreshSetting
import app.setting.saveNotSaveHistorySetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Settings page: both switches start off until the stored values are read.
 */
class SettingViewModel : ViewModel() {
    /**
     * Kept writable and public because loadSettings and the save functions get the view model
     * rather than a callback.
     */
    val state = MutableStateFlow(SettingState(false, false))

    @JvmField
    val uiState: StateFlow<SettingState> = state.asStateFlow()

    init {
        viewModelScope.launch { loadSettings(this@SettingViewModel) }
    }

    fun dispatch(intent: SettingIntent) {
        // Each intent starts its own coroutine, so two quick taps run two saves that are not
        // ordered against each other.
        when (intent) {
            is SetAutoRefresh -> viewModelScope.launch { saveAutoRefreshSetting(intent.data, this@SettingViewModel) }
            is SetNotSaveSearchHistory -> viewModelScope.launch { saveNotSaveHistorySetting(intent.data, this@SettingViewModel) }
        }
    }
}
