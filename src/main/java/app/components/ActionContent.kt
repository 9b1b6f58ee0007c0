package app.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import u63a.u5d0_2

@Composable
fun ActionContent(
    isActive: Boolean,
    state: u5d0_2,
    index: Int,
    ringContent: @Composable BoxScope.() -> Unit
) {
    // Forwards all four arguments unchanged to ScreenContent, keeping ringContent's BoxScope
    // receiver.
    ScreenContent(isActive = isActive, state = state, index = index, ringContent = ringContent)
}
