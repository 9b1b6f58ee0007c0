package app.components

import app.player.ui.OnHorizontalDragEnd
import app.player.ui.OnVerticalDragEnd
import app.ui.detail.AirPlayClickEvent
import app.ui.source.AddGroupStateChange
import app.ui.source.CheckSelected
import app.ui.source.DeleteBtnClick
import app.ui.source.ExportSelected
import app.ui.source.OnMoreActionChanged2
import app.ui.source.RemoveGroupFlagChange
import app.ui.source.RevertBtnClick
import app.ui.source.SelectedDisable
import app.ui.source.SelectedEnable
import app.ui.source.ShareSelected

// Each index forwards a fixed value to the callback
class CallbackDispatcher(private val callback: (Any) -> Unit, private val index: Int) : () -> Unit {
    /**
     * Indices 0 and 1 both send an empty string. 18 sends true, and any other index, negative
     * included, sends false.
     */
    override fun invoke() = when (index) {
        0 -> callback("")
        1 -> callback("")
        2 -> callback(OnHorizontalDragEnd)
        3 -> callback(OnVerticalDragEnd)
        4 -> callback(AirPlayClickEvent)
        5 -> callback(RevertBtnClick)
        6 -> callback(DeleteBtnClick)
        7 -> callback(OnMoreActionChanged2(true))
        8 -> callback(OnMoreActionChanged2(false))
        9 -> callback(AddGroupStateChange(true))
        10 -> callback(RemoveGroupFlagChange(true))
        11 -> callback(SelectedEnable)
        12 -> callback(SelectedDisable)
        13 ->
        {
            // Index 13 sends two events in order: export first, then close the more-actions state.
            callback(ExportSelected)
            callback(OnMoreActionChanged2(false))
        }
        14 -> callback(CheckSelected)
        15 -> callback(ShareSelected)
        16 -> callback(AddGroupStateChange(false))
        17 -> callback(RemoveGroupFlagChange(false))
        18 -> callback(true)
        else -> callback(false)
    }
}
