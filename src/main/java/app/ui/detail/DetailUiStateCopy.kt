package app.ui.detail

import app.components.ParseState
import app.components.ScreenState
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.data.model.VideoPlayerSource
import top.ienjoy.cybergarage.upnp.Device

/** DetailState, the name the screen code uses (and DetailUiState.toString prints), for the Java DetailUiState. */
typealias DetailState = DetailUiState

/**
 * Kotlin named copy of the Java DetailUiState (its static copy takes a bit mask); every field not
 * named keeps its value.
 */
fun DetailUiState.copy(
    video: Video = this.video,
    isWatched: Boolean = this.isWatched,
    isLoading: Boolean = this.isLoading,
    playLines: List<PlayLine> = this.playLines,
    playUrls: List<PlayUrl> = this.playUrls,
    dialogState: Boolean = this.dialogState,
    isFavorite: Boolean = this.isFavorite,
    parseState: ParseState = this.parseState,
    currentPlayUrlList: List<PlayUrl> = this.currentPlayUrlList,
    videoPlayerSource: VideoPlayerSource? = this.videoPlayerSource,
    currentPlayLine: Int = this.currentPlayLine,
    searchDialog: Boolean = this.searchDialog,
    sourceLoadingState: Boolean = this.sourceLoadingState,
    searchVideos: List<SearchVideo> = this.searchVideos,
    changeSourceState: Boolean = this.changeSourceState,
    playerVisible: Boolean = this.playerVisible,
    airPlayDialog: Boolean = this.airPlayDialog,
    devices: List<Device> = this.devices,
    deviceSearchState: ScreenState = this.deviceSearchState,
    openBrowserTipState: Boolean = this.openBrowserTipState,
    isFullScreen: Boolean = this.isFullScreen,
    playLineDialogState: Boolean = this.playLineDialogState,
    detailInfoDialogState: Boolean = this.detailInfoDialogState,
) = DetailUiState(
    video, isWatched, isLoading, playLines, playUrls, dialogState, isFavorite, parseState,
    currentPlayUrlList, videoPlayerSource, currentPlayLine, searchDialog, sourceLoadingState,
    searchVideos, changeSourceState, playerVisible, airPlayDialog, devices, deviceSearchState,
    openBrowserTipState, isFullScreen, playLineDialogState, detailInfoDialogState
)
