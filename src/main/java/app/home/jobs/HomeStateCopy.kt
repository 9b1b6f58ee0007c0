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
    isEditMode: Boolean = this.editMode,
    selectedList: List<Video> = this.selectedList,
    isAutoRefreshed: Boolean = this.isAutoRefreshed,
    filterState: Boolean = this.filterState,
    filterKey: String = this.filterKey,
    showUserGuide: Boolean = this.showUserGuide,
) = HomeState(
    videoList, screenState, currentVideo, openDialog, searchVideos, changeSourceDialog, searchDialog,
    searchLoadingState, isRefreshing, onCheckList, isEditMode, selectedList, isAutoRefreshed, filterState,
    filterKey, showUserGuide
)

/**
 * Kotlin callers' named form of the HomeState constructor, with the initial-state names: searchResult
 * fills searchVideos and isEditMode fills editMode. showUserGuide starts false; SourceCountLoader
 * sets it once the enabled-source count is known.
 */
fun HomeState(
    videoList: List<Video>,
    screenState: ScreenState,
    currentVideo: Video,
    openDialog: Boolean,
    searchResult: List<SearchVideo>,
    changeSourceDialog: Boolean,
    searchDialog: Boolean,
    searchLoadingState: Boolean,
    isRefreshing: Boolean,
    onCheckList: List<String>,
    isEditMode: Boolean,
    selectedList: List<Video>,
    isAutoRefreshed: Boolean,
    filterState: Boolean,
    filterKey: String,
) = HomeState(
    videoList, screenState, currentVideo, openDialog, searchResult, changeSourceDialog, searchDialog,
    searchLoadingState, isRefreshing, onCheckList, isEditMode, selectedList, isAutoRefreshed, filterState,
    filterKey, false
)
