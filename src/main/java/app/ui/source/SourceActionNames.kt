package app.ui.source

import com.android.ienjoy.app.data.entities.VideoSource

/**
 * The source page's events under the SourceAction name their callers use (SourceActionHandler,
 * SourceToolbarContent). Each member builds the app.ui.source event of the same name, or returns
 * its single instance, so handleAction sees exactly the same event.
 */
object SourceAction {
    fun ChangeGroupExpandedState(state: Boolean) = app.ui.source.ChangeGroupExpandedState(state)
    fun ChangeGroup(group: String?) = app.ui.source.ChangeGroup(group)
    fun ChangeExpandedState(state: Boolean) = app.ui.source.ChangeExpandedState(state)
    fun ChangeOpenDialog(state: Boolean) = app.ui.source.ChangeOpenDialog(state)
    fun ChangeGroupManageState(state: Boolean) = app.ui.source.ChangeGroupManageState(state)
    val CancelCheck: app.ui.source.CancelCheck get() = app.ui.source.CancelCheck.Instance
    fun ChangeEditGroupDialog() = app.ui.source.ChangeEditGroupDialog()
    fun ChangeCheckKeyDialog(state: Boolean) = app.ui.source.ChangeCheckKeyDialog(state)
    fun ChangeImportSourceDialog() = app.ui.source.ChangeImportSourceDialog()
    fun ChangeDeleteDialog(state: Boolean) = app.ui.source.ChangeDeleteDialog(state)
    fun SelectAll(lists: List<*>, state: Boolean) = app.ui.source.SelectAll(lists, state)
    val RevertSelection: app.ui.source.RevertSelection get() = app.ui.source.RevertSelection.INSTANCE
    fun AddSourceGroup(group: String) = app.ui.source.AddSourceGroup(group)
    fun RemoveSourceGroup(group: String) = app.ui.source.RemoveSourceGroup(group)
    fun SourceSelectedStatus(isEnable: Boolean) = app.ui.source.SourceSelectedStatus(isEnable)
    fun AddGroupStateChanged(state: Boolean) = app.ui.source.AddGroupStateChanged(state)
    fun RemoveGroupStateChange(state: Boolean) = app.ui.source.RemoveGroupStateChange(state)
    fun OnMoreActionChanged(state: Boolean) = app.ui.source.OnMoreActionChanged(state)
    fun OnAddGroupValueChange(key: String) = app.ui.source.OnAddGroupValueChange(key)
    fun RemoveGroupKeyChange(key: String) = app.ui.source.RemoveGroupKeyChange(key)
}

/** The toolbar's name for the same events. */
typealias VideoSourceAction = SourceAction

/** The list row's switch event: ChangeStatus with a copy of the source whose isEnable is flipped. */
fun SourceEnableToggled(source: VideoSource) = ChangeStatus(source.copy(isEnable = !source.isEnable))

/** The bottom toolbar's name for the events it sends. */
typealias SourceActions = SourceEvent

/**
 * The bottom toolbar's data-less events under the SourceBottomBarEvent name the toolbar content
 * matches them by. Each is the event's single instance; their equals is a type check, so matching
 * one by value is the same as matching its type.
 */
object SourceBottomBarEvent {
    val RevertBtnClick: app.ui.source.RevertBtnClick get() = app.ui.source.RevertBtnClick.INSTANCE
    val DeleteBtnClick: app.ui.source.DeleteBtnClick get() = app.ui.source.DeleteBtnClick.INSTANCE
    val SelectedEnable: app.ui.source.SelectedEnable get() = app.ui.source.SelectedEnable.INSTANCE
    val SelectedDisable: app.ui.source.SelectedDisable get() = app.ui.source.SelectedDisable.INSTANCE
    val ExportSelected: app.ui.source.ExportSelected get() = app.ui.source.ExportSelected.INSTANCE
    val ShareSelected: app.ui.source.ShareSelected get() = app.ui.source.ShareSelected.INSTANCE
    val CheckSelected: app.ui.source.CheckSelected get() = app.ui.source.CheckSelected.INSTANCE
}
