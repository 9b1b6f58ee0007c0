package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ComposableSpacerLayout(columnMode: Float, columnSpacing: Modifier, columnType: Long, columnIndex: Float, index: Long, listType: Int) {
    // Forwards the arguments unchanged, in order, to AppCircularProgressIndicator.
    AppCircularProgressIndicator(columnMode, columnSpacing, columnType, columnIndex, index, listType)
}
