/*
 * Dispatches on an integer mode to one of three screens, casting the untyped arguments to what
 * each screen needs: 0 goes to AdaptiveContent, 1 to HomeAdaptiveContent, and others to Info.
 */
package app.components

import androidx.compose.runtime.Composable
import app.toast.ColumnMode
import app.ui.detail.Info
import com.android.ienjoy.app.data.entities.Video

@Composable
fun GridSectionComposable(columnMode: Int, columnSpacing: Any?, columnType: Any?, columnIndex: Any?) {
        when (columnMode) {
        // A wrong argument class throws ClassCastException here, but the element type of the List
        // is not checked, so a wrong element type shows up only when an element is read.
        0 -> AdaptiveContent(columnSpacing as ColumnMode, columnType as List<Video>, columnIndex as @Composable (Any) -> Unit)
    1 -> HomeAdaptiveContent(columnSpacing as ColumnMode, columnType as List<Video>, columnIndex as @Composable (Any) -> Unit)
    else -> Info(columnSpacing as Video, columnType as () -> Unit, columnIndex as () -> Unit)
    }
}
