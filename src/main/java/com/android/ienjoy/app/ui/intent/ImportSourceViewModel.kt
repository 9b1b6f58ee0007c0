package com.android.ienjoy.app.ui.intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.ienjoy.app.data.appDb
import com.android.ienjoy.app.data.entities.VideoSource
import app.components.EmptyState
import app.components.LoadingState
import app.components.SuccessState2
import app.importsource.AddImportSource
import app.importsource.ChangeHelpDialogState
import app.importsource.GetSourceList
import app.importsource.ImportSourceAction
import app.importsource.ImportSourceState
import app.importsource.ImportSourcesJob
import app.importsource.LoadSourcesFromUriJob
import app.importsource.SelectedAll
import app.importsource.SelectedChange
import app.importsource.ToggleSourceUrlJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ImportSourceViewModel: ViewModel() {
    private val state = MutableStateFlow(
        ImportSourceState(
            screenState = LoadingState,
            sourceList = emptyList(),
            selectedList = emptyList(),
            selectedAll = false,
            showHelpDialog = false
        )
    )
    val flow = state.asStateFlow()

    // Per imported source: 1 = newer than the stored one, -1 = not newer, 0 = not stored yet
    private val updateResults = arrayListOf<Int>()

    private suspend fun importSources(sourceList: List<VideoSource>?){
        // Cleared first so the results line up with the current list only.
        updateResults.clear()
        // A null or empty list shows the empty state and enables nothing.
        if (sourceList.isNullOrEmpty()){
            state.update {
                it.copy(screenState = EmptyState)
            }
            return
        }

        sourceList.forEach {
            val videoSource = appDb.sourceDao.getSourceByUrl(it.sourceUrl)
            if (videoSource != null){
                // The comparison is strict, so an equal lastUpdate counts as not newer and records
                // -1.
                if (it.lastUpdate > videoSource.lastUpdate){
                    updateResults.add(1)
                    // The stored entry is the one passed on here, not the imported one.
                    toggleSource(videoSource, true)
                }else{
                    updateResults.add(-1)
                }
            }else{
                updateResults.add(0)
                toggleSource(it, true)
            }
        }
        // sourceList is published only after every source has a result, so its indices match
        // updateResults.
        state.update { it.copy(screenState = SuccessState2, sourceList = sourceList) }
    }

    fun onAction(action: ImportSourceAction){
        when (action){
            is GetSourceList -> {
                // Only emits when the state actually changes, which avoids a redundant update.
                if (state.value.screenState != LoadingState){
                    state.update { it.copy(screenState = LoadingState) }
                }
                viewModelScope.launch(Dispatchers.IO) {
                    importSources(ImportSourcesJob.put(action.source, action.context))
                }
            }
            is AddImportSource -> {
                viewModelScope.launch(Dispatchers.IO) {
                    LoadSourcesFromUriJob.put(action.uri, this@ImportSourceViewModel)
                }
            }
            is SelectedChange -> {
                toggleSource(action.source, action.selected)
            }
            is SelectedAll -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Reads sourceList at the time this runs. Each toggle then launches its own IO
                    // job, so the jobs can finish in any order.
                    state.value.sourceList.forEach { toggleSource(it, action.selected) }
                }
            }
            is ChangeHelpDialogState -> {
                state.update { it.copy(showHelpDialog = action.show) }
            }

            else -> {}
        }
    }

    fun toggleSource(source: VideoSource, enable: Boolean){
        viewModelScope.launch(Dispatchers.IO) {
            ToggleSourceUrlJob.put(enable, source)
        }
    }

}
