package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableCardLayout(columnMode: Modifier, columnSpacing: Long, columnType: Float, columnIndex: Long, index: Int) {
    // Forwards the arguments unchanged, in order, to AppCircularProgressIndicatorSquare.
    AppCircularProgressIndicatorSquare(columnMode, columnSpacing, columnType, columnIndex, index)
}
