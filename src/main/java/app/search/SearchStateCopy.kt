package app.search

/**
 * Kotlin callers' form of SearchState.copy: the named fields are replaced, the others kept.
 */
fun SearchState.copy(
    searchLoading: Boolean = this.searchLoading,
    searchComplete: Boolean = this.searchComplete,
    searchHistories: List<Any?> = this.searchHistories,
    searchContent: String = this.searchContent,
    searchVideos: List<Any?> = this.searchVideos,
    openDialog: Boolean = this.openDialog,
    paramName: String = this.paramName,
    clearHistoryState: Boolean = this.clearHistoryState,
    searchRangeState: Boolean = this.searchRangeState,
    videoSourceList: List<Any?> = this.videoSourceList,
    filterKey: String = this.filterKey,
    filterSelectedSourceList: List<Any?> = this.filterSelectedSourceList,
) = SearchState(
    searchLoading, searchComplete, searchHistories, searchContent, searchVideos, openDialog, paramName,
    clearHistoryState, searchRangeState, videoSourceList, filterKey, filterSelectedSourceList
)
