/*
 * Passes a Float, a modifier, two colors, a Dp and a stroke cap straight through to the
 * six-argument AppCircularProgressIndicator overload, in the same order.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
fun ComposableSpacerLayout(columnMode: Float, columnSpacing: Modifier, columnType: Color, columnIndex: Dp, index: Color, listType: StrokeCap) {
    AppCircularProgressIndicator(columnMode, columnSpacing, columnType, columnIndex, index, listType)
}
