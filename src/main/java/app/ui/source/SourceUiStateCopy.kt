package app.ui.source

import app.components.ScreenState
import com.android.ienjoy.app.data.entities.VideoSource

/**
 * Kotlin form of SourceUiState.copy$default: every field not named keeps its current value.
 */
fun SourceUiState.copy(
    screenState: ScreenState = this.screenState,
    sourceList: List<VideoSource> = this.sourceList,
    selectedList: List<String> = this.selectedList,
    expandedState: Boolean = this.expandedState,
    groupExpandedState: Boolean = this.groupExpandedState,
    groupName: String = this.groupName,
    groupList: List<String> = this.groupList,
    oldGroup: String = this.oldGroup,
    openDialog: Boolean = this.openDialog,
    networkSourceUrl: String = this.networkSourceUrl,
    deleteDialog: Boolean = this.deleteDialog,
    groupManageState: Boolean = this.groupManageState,
    editGroupDialog: Boolean = this.editGroupDialog,
    groupStr: String = this.groupStr,
    importSourceState: LoadState = this.importSourceState,
    importSourceDialog: Boolean = this.importSourceDialog,
    waitImportSources: List<VideoSource> = this.waitImportSources,
    waitImportSelectedList: List<String> = this.waitImportSelectedList,
    errorMsg: Int? = this.errorMsg,
    checkKeyErrorMsg: Int? = this.checkKeyErrorMsg,
    moreActionExpandedState: Boolean = this.moreActionExpandedState,
    addGroupState: Boolean = this.addGroupState,
    removeGroupState: Boolean = this.removeGroupState,
    onCheckList: List<String> = this.onCheckList,
    checkKey: String = this.checkKey,
    checkKeyDialog: Boolean = this.checkKeyDialog,
    checkState: Boolean = this.checkState,
    checkedNum: Int = this.checkedNum,
    checkMsg: HashMap<String, String> = this.checkMsg,
    emptyMsg: Int = this.emptyMsg,
    searchSourceName: String = this.searchSourceName,
) = SourceUiState(
    screenState, sourceList, selectedList, expandedState, groupExpandedState, groupName, groupList,
    oldGroup, openDialog, networkSourceUrl, deleteDialog, groupManageState, editGroupDialog, groupStr,
    importSourceState, importSourceDialog, waitImportSources, waitImportSelectedList, errorMsg,
    checkKeyErrorMsg, moreActionExpandedState, addGroupState, removeGroupState, onCheckList, checkKey,
    checkKeyDialog, checkState, checkedNum, checkMsg, emptyMsg, searchSourceName
)
