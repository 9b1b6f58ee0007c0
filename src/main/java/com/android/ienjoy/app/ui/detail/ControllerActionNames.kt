package com.android.ienjoy.app.ui.detail

import androidx.compose.runtime.State
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The source list's named form of ControllerAction (kind 1): it launches the list effect in
 * coroutine, then calls onSelect with the source's URL. No controller or context is needed.
 */
fun ControllerAction(
    coroutine: CoroutineScope,
    onSelect: (String) -> Unit,
    source: VideoSource,
    viewModel: SourceViewModel,
    sourceList: State<*>,
) = ControllerAction(1, coroutine, sourceList, viewModel, null, null, onSelect, source)
