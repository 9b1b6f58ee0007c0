/*
 * Gives the Java SourceUiState descriptive names for reading and rebuilding. The copy overload
 * maps each named parameter onto the Java-named copy. Four read-only properties alias Java fields.
 * Every parameter defaults to the receiver's current field, so a call such as copy(keyword = "x")
 * rebuilds the state with only checkKey changed.
 */
package com.android.ienjoy.app.ui.source

import app.ui.source.LoadState
import app.ui.source.SourceUiState
import app.ui.source.copy
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * SourceViewModel's names for the fields of the Java SourceUiState. This copy replaces the named
 * fields and keeps the others, like app.ui.source.copy, whose Java field names the rest of
 * app.ui.source uses.
 */
fun SourceUiState.copy(
    selectedSourceUrls: List<String> = this.selectedList,
    groupExpandedState: Boolean = this.groupExpandedState,
    group: String = this.groupName,
    oldGroup: String = this.oldGroup,
    editable: Boolean = this.editGroupDialog,
    currentGroup: String = this.groupStr,
    showAddMenu: Boolean = this.expandedState,
    showUrlImportDialog: Boolean = this.openDialog,
    networkSourceUrl: String = this.networkSourceUrl,
    importState: LoadState = this.importSourceState,
    isLoading: Boolean = this.importSourceDialog,
    importSources: List<VideoSource> = this.waitImportSources,
    selectedImports: List<String> = this.waitImportSelectedList,
    resultMsg: Int? = this.errorMsg,
    keywordError: Int? = this.checkKeyErrorMsg,
    showMoreMenu: Boolean = this.moreActionExpandedState,
    checkedSourceUrls: List<String> = this.onCheckList,
    keyword: String = this.checkKey,
    showCheckDialog: Boolean = this.checkKeyDialog,
    isChecking: Boolean = this.checkState,
    resultMap: HashMap<String, String> = this.checkMsg,
    emptyTextRes: Int = this.emptyMsg,
    searchKey: String = this.searchSourceName,
) = copy(
    selectedList = selectedSourceUrls, groupExpandedState = groupExpandedState, groupName = group,
    oldGroup = oldGroup, editGroupDialog = editable, groupStr = currentGroup, expandedState = showAddMenu,
    openDialog = showUrlImportDialog, networkSourceUrl = networkSourceUrl, importSourceState = importState,
    importSourceDialog = isLoading, waitImportSources = importSources, waitImportSelectedList = selectedImports,
    errorMsg = resultMsg, checkKeyErrorMsg = keywordError, moreActionExpandedState = showMoreMenu,
    onCheckList = checkedSourceUrls, checkKey = keyword, checkKeyDialog = showCheckDialog, checkState = isChecking,
    checkMsg = resultMap, emptyMsg = emptyTextRes, searchSourceName = searchKey
)

/** The view model's names for reading selectedList, errorMsg, checkKey and checkKeyErrorMsg. */
val SourceUiState.selectedSourceUrls: List<String> get() = selectedList
/**
 * Nullable like errorMsg, so no message reads as null. copy(resultMsg = null) clears it, since a
 * default applies only when the argument is left out.
 */
val SourceUiState.resultMsg: Int? get() = errorMsg
/**
 * Returns checkKey unchanged; writing it goes through copy(keyword = ...).
 */
val SourceUiState.keyword: String get() = checkKey
/**
 * Nullable like checkKeyErrorMsg. Passing keywordError = null to copy clears it, while leaving the
 * argument out keeps the current value.
 */
val SourceUiState.keywordError: Int? get() = checkKeyErrorMsg
