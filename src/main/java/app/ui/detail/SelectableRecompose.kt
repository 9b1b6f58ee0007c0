/*
 * Holds VideoButton's arguments so the call can be passed as a composable lambda. The call is
 * positional, so the argument order must match VideoButton's parameters.
 */
package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class SelectableRecompose(
    private val selected: Boolean,
    private val index: Int,
    private val color: Color,
    private val captionRes: Int,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        VideoButton(
            selected,
            index,
            color,
            captionRes,
            onClick
        )
    }
}
