package app.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

@Composable
fun ActionContent(
    isActive: Boolean,
    state: ScreenState,
    index: Int,
    ringContent: @Composable ColumnScope.() -> Unit
) {
    // Forwards all four arguments unchanged to ScreenContent, keeping ringContent's ColumnScope
    // receiver.
    ScreenContent(isEmpty = isActive, state = state, emptyMessageRes = index, content = ringContent)
}
