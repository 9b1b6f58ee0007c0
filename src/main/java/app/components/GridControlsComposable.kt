/*
 * Delegates unchanged to DetailAdaptiveContent with a ColumnMode, a Boolean flag and four
 * composable slots, keeping their order so each slot lands in the same position.
 */
package app.components

import androidx.compose.runtime.Composable
import app.toast.ColumnMode

@Composable
fun GridControlsComposable(columnMode: ColumnMode, columnSpacing: Boolean, columnType: @Composable () -> Unit, columnIndex: @Composable () -> Unit, index: @Composable () -> Unit, listType: @Composable () -> Unit) {
        DetailAdaptiveContent(columnMode, columnSpacing, columnType, columnIndex, index, listType)
}
