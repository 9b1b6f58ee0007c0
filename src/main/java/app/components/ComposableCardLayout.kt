/*
 * Exposes the five-argument AppCircularProgressIndicator overload as a standalone composable;
 * unlike the spacer variant, it takes no leading Float argument.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.Dp

@Composable
fun ComposableCardLayout(columnMode: Modifier, columnSpacing: Color, columnType: Dp, columnIndex: Color, index: StrokeCap) {
    // Forwards the arguments unchanged, in order, to the indeterminate AppCircularProgressIndicator.
    AppCircularProgressIndicator(columnMode, columnSpacing, columnType, columnIndex, index)
}
