package com.android.ienjoy.app.ui.detail

import app.components.LoadingState
import app.components.ParsingState
import app.ui.detail.DetailUiState
import app.ui.detail.copy
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import top.ienjoy.cybergarage.upnp.Device

/**
 * DetailViewModel's names for fields of the Java DetailUiState: showLoadingDialog is searchDialog,
 * showAirPlayDialog is airPlayDialog and showDetailInfoDialog is detailInfoDialogState. This copy
 * replaces the named fields and keeps the others, like app.ui.detail.copy, whose Java field names
 * the rest of app.ui.detail uses.
 */
fun DetailUiState.copy(
    dialogState: Boolean = this.dialogState,
    showLoadingDialog: Boolean = this.searchDialog,
    showAirPlayDialog: Boolean = this.airPlayDialog,
    showDetailInfoDialog: Boolean = this.detailInfoDialogState,
) = copy(
    dialogState = dialogState, searchDialog = showLoadingDialog, airPlayDialog = showAirPlayDialog,
    detailInfoDialogState = showDetailInfoDialog,
)

/**
 * The first state of a detail page: the video, with durWatchLine as its current play line.
 * Everything else starts empty or closed, parsing is pending and no device search has run yet.
 */
fun DetailUiState(video: Video, durWatchLine: Int) = DetailUiState(
    video, false, false, emptyList<PlayLine>(), emptyList<PlayUrl>(), false, false,
    ParsingState.INSTANCE, emptyList<PlayUrl>(), null, durWatchLine, false, false,
    emptyList<SearchVideo>(), false, false, false, emptyList<Device>(), LoadingState,
    false, false, false, false,
)
