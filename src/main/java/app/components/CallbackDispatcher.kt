/*
 * Turns a one-argument event callback into a no-argument function, so one class can serve many
 * click and drag handlers. The index chosen at construction decides which value invoke forwards.
 * Most indices send one event object. Index 13 sends two in a row, and any index outside 0 to 18,
 * negatives included, sends false.
 */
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
    override fun invoke() = when (index) {
        0 -> callback("")
        1 -> callback("")
        2 -> callback(OnHorizontalDragEnd.INSTANCE)
        3 -> callback(OnVerticalDragEnd.INSTANCE)
        4 -> callback(AirPlayClickEvent.INSTANCE)
        5 -> callback(RevertBtnClick.INSTANCE)
        6 -> callback(DeleteBtnClick.INSTANCE)
        7 -> callback(OnMoreActionChanged2(true))
        8 -> callback(OnMoreActionChanged2(false))
        9 -> callback(AddGroupStateChange(true))
        10 -> callback(RemoveGroupFlagChange(true))
        11 -> callback(SelectedEnable.INSTANCE)
        12 -> callback(SelectedDisable.INSTANCE)
        13 ->
        {
            // Export is forwarded first and the more-actions flag is cleared afterwards, so the
            // receiver sees the export before the menu change.
            callback(ExportSelected.INSTANCE)
            callback(OnMoreActionChanged2(false))
        }
        14 -> callback(CheckSelected.INSTANCE)
        15 -> callback(ShareSelected.INSTANCE)
        16 -> callback(AddGroupStateChange(false))
        17 -> callback(RemoveGroupFlagChange(false))
        18 -> callback(true)
        else -> callback(false)
    }
}
