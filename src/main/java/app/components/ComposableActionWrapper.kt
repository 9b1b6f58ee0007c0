/*
 * Chooses one of two composables by mode: 0 draws AppColumn with the color and column content, and
 * any other value draws Indicator with the modifier and color.
 */
package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.player.ui.Indicator

@Composable
fun ComposableActionWrapper(columnMode: Int, columnSpacing: Color, columnType: (@Composable ColumnScope.() -> Unit)?, columnIndex: Modifier?) {
        when (columnMode) {
        // Only the argument that the chosen branch reads must be non-null, because the !! throws
        // if it is missing.
        0 -> AppColumn(columnSpacing, columnType!!)
    else -> Indicator(columnIndex!!, columnSpacing)
    }
}
