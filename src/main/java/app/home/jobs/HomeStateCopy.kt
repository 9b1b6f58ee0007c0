package app.home.jobs

import app.components.ScreenState
import com.android.ienjoy.app.data.entities.Video
import com.android.ienjoy.app.data.model.SearchVideo

/**
 * Kotlin callers' form of HomeState.copy$default: the named fields are replaced, the others kept.
 */
fun HomeState.copy(
    videoList: List<Video> = this.videoList,
    screenState: ScreenState = this.screenState,
    currentVideo: Video = this.currentVideo,
    openDialog: Boolean = this.openDialog,
    searchVideos: List<SearchVideo> = this.searchVideos,
    changeSourceDialog: Boolean = this.changeSourceDialog,
    searchDialog: Boolean = this.searchDialog,
    searchLoadingState: Boolean = this.searchLoadingState,
    isRefreshing: Boolean = this.isRefreshing,
    onCheckList: List<String> = this.onCheckList,
    editMode: Boolean = this.editMode,
    selectedList: List<Video> = this.selectedList,
    isAutoRefreshed: Boolean = this.isAutoRefreshed,
    filterState: Boolean = this.filterState,
    filterKey: String = this.filterKey,
    showUserGuide: Boolean = this.showUserGuide,
) = HomeState(
    videoList, screenState, currentVideo, openDialog, searchVideos, changeSourceDialog, searchDialog,
    searchLoadingState, isRefreshing, onCheckList, editMode, selectedList, isAutoRefreshed, filterState,
    filterKey, showUserGuide
)
