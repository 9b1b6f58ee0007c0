/*
 * Holds ItemText's arguments, including its changed value, so the label can be drawn later by
 * invoking this object inside a composition.
 */
package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.TextUnit

internal class TextLabelLambda(
    private val modifier: Modifier,
    private val text: String,
    private val size: TextUnit,
    private val bold: Boolean,
    private val italic: Boolean,
    private val changed: Int,
) {
    @Composable
    operator fun invoke() {
        ItemText(modifier, text, size, bold, italic, changed)
    }
}
