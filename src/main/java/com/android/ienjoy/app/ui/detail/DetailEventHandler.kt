/*
 * Applies a callback argument to DetailViewModel, either as an event through handleEvent or by
 * rewriting uiState with update and copy. The argument is cast to whatever type the kind expects,
 * so a wrong type throws.
 */
package com.android.ienjoy.app.ui.detail

import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.model.DlnaDevice
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.model.VideoPlayerSource
import app.components.SuccessState
import app.components.EmptyState
import app.ui.detail.UpdatePlayPos
import app.ui.detail.UpdateVideoBySource
import app.ui.detail.copy
import kotlinx.coroutines.flow.update

/** Event handler by kind: 0 plays a URL, 1 switches the video source, 2 sets the player source, 3 adds or removes a DLNA device, otherwise appends search results */
class DetailEventHandler(
    private val kind: Int,
    private val model: DetailViewModel,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> model.handleEvent(UpdatePlayPos(p1 as PlayUrl))
            1 -> model.handleEvent(UpdateVideoBySource(p1 as SearchVideo))
            // Marks parsing successful and stores the player source in a single update.
            2 -> model.uiState.update {
                it.copy(parseState = SuccessState.INSTANCE, videoPlayerSource = p1 as VideoPlayerSource)
            }
            3 -> {
                val selected = p1 as DlnaDevice
                // The device list is built from the value read here, outside update, and is then
                // written as a whole.
                val devices = model.uiState.value.devices.toMutableList()
                // Adding skips a device that is already present, so repeats do not duplicate it.
                // Removing drops the first equal entry and does nothing if the device is absent.
                if (selected.add) {
                    if (!devices.contains(selected.device)) {
                        devices.add(selected.device)
                    }
                } else {
                    devices.remove(selected.device)
                }
                model.uiState.update {
                    it.copy(
                        devices = devices,
                        deviceSearchState = if (devices.isNotEmpty()) SuccessState.INSTANCE else EmptyState,
                    )
                }
            }
            else -> {
                // Other kinds append the new results after the existing ones without removing
                // duplicates; an empty list leaves them unchanged.
                val videos = model.uiState.value.searchVideos.toMutableList()
                videos.addAll(p1 as List<SearchVideo>)
                model.uiState.update {
                    it.copy(searchVideos = videos)
                }
            }
        }
    }
}
