/*
 * Keeps the import screen's state in a StateFlow that starts in the loading state, and turns UI
 * actions into state updates or coroutines on the IO dispatcher. The suspend onSourcesLoaded looks
 * up each loaded source by sourceUrl in the database and records one result per source in
 * updateResults. It then selects new or newer sources through toggleSource and publishes the list
 * with a success state.
 */
package com.android.ienjoy.app.ui.intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import app.components.EmptyState
import app.components.LoadingState
import app.components.SuccessState
import app.importsource.AddImportSource
import app.importsource.ChangeHelpDialogState
import app.importsource.GetSourceList
import app.importsource.ImportSourceAction
import app.importsource.ImportSourceState
import app.importsource.copy
import app.importsource.importSources
import app.importsource.loadSourcesFromUri
import app.importsource.SelectedAll
import app.importsource.SelectedChange
import app.importsource.ToggleSourceUrlJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImportSourceViewModel: ViewModel() {
    @JvmField
    val state = MutableStateFlow(
        ImportSourceState(
            LoadingState,
            emptyList(),
            emptyList(),
            false,
            false
        )
    )
    val flow = state.asStateFlow()

    // Per imported source: 1 = newer than the stored one, -1 = not newer, 0 = not stored yet
    val updateResults = arrayListOf<Int>()

    suspend fun onSourcesLoaded(sourceList: List<VideoSource>?){
        // Cleared first so that results of an earlier load do not mix with this one.
        updateResults.clear()
        // A null or empty list only switches the screen to EmptyState; the sourceList already in
        // the state is left as it was.
        if (sourceList.isNullOrEmpty()){
            state.update {
                it.copy(screenState = EmptyState)
            }
            return
        }

        sourceList.forEach {
            val videoSource = appDb.sourceDao.getSourceByUrl(it.sourceUrl)
            if (videoSource != null){
                // For example, a loaded lastUpdate of 200 against a stored 150 records 1 and
                // selects the stored entry; equal values record -1 and select nothing.
                if (it.lastUpdate > videoSource.lastUpdate){
                    updateResults.add(1)
                    toggleSource(videoSource, true)
                }else{
                    updateResults.add(-1)
                }
            }else{
                updateResults.add(0)
                toggleSource(it, true)
            }
        }
        // The toggles run as separately launched coroutines, so this update can be published
        // before they finish.
        state.update { it.copy(screenState = SuccessState.INSTANCE, sourceList = sourceList) }
    }

    fun onAction(action: ImportSourceAction){
        when (action){
            is GetSourceList -> {
                // The screen only moves to loading when it is not already loading; the load itself
                // runs on IO every time.
                if (state.value.screenState != LoadingState){
                    state.update { it.copy(screenState = LoadingState) }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    loadSourcesFromUri(action.context, action.uri)
                }
            }
            is AddImportSource -> {
                viewModelScope.launch(Dispatchers.IO) {
                    @Suppress("UNCHECKED_CAST")
                    importSources(action.list as List<VideoSource>)
                }
            }
            is SelectedChange -> {
                toggleSource(action.item, action.isSelected)
            }
            is SelectedAll -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Toggles every source in the list currently held in state, each through its
                    // own launched job.
                    state.value.sourceList.forEach { toggleSource(it, action.state) }
                }
            }
            is ChangeHelpDialogState -> {
                state.update { it.copy(helpDialogState = action.state) }
            }

            else -> {}
        }
    }

    fun toggleSource(source: VideoSource, enable: Boolean){
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(Dispatchers.IO, block = ToggleSourceUrlJob(null, this, enable, source) as suspend CoroutineScope.() -> Unit)
    }

}
