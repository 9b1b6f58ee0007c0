package com.android.ienjoy.app.ui.source.debug

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.source.debug.ChangeOpenDialogState
import app.source.debug.SetKeyword
import app.source.debug.SourceDebugIntent
import app.source.debug.SourceDebugState
import app.toast.GsonHolder
import com.android.ienjoy.app.data.entities.VideoSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Debugs one source, handed over as JSON in the "source" entry of the "sourceDebug/{source}" route.
 * Every debug step sends its log lines to messageChannel; they are collected, in order, into search.
 */
class SourceDebugViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    @JvmField
    val sourceState: MutableStateFlow<SourceDebugState> = MutableStateFlow(
        SourceDebugState(
            savedStateHandle.get<String>("source")?.let {
                GsonHolder.getGson().fromJson(it, VideoSource::class.java)
            } ?: VideoSource(),
            false,
            "",
            false
        )
    )

    @JvmField
    val state: StateFlow<SourceDebugState> = sourceState.asStateFlow()

    /**
     * The debug log shown on the screen, one line per message.
     */
    @JvmField
    val search: MutableStateFlow<List<String>> = MutableStateFlow(ArrayList())

    @JvmField
    val messageChannel: Channel<String> = Channel(Channel.UNLIMITED)

    var debugJob: Job? = null

    init {
        viewModelScope.launch {
            for (message in messageChannel) {
                search.update { it + message }
            }
        }
    }

    fun dispatch(intent: SourceDebugIntent) {
        when (intent) {
            is SetKeyword -> sourceState.update {
                SourceDebugState(it.source, it.loadingState, intent.key, it.openDialog)
            }
            is ChangeOpenDialogState -> sourceState.update {
                SourceDebugState(it.source, it.loadingState, it.inputContent, intent.state)
            }
        }
    }
}
