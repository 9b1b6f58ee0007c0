/*
 * Lays out a text field across the full space, centred vertically at the start. The hint parameter
 * is what gets tested for emptiness, and a resource string is shown in its place.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

// Shows the hint while the input is empty, then the inner text field
@Composable
internal fun FilterTextFieldDecorator(hint: String, hintRes: Int, color: Color, inner: @Composable () -> Unit) = Box(Modifier.fillMaxWidth().fillMaxHeight(), contentAlignment = Alignment.CenterStart) {
    if (hint.isEmpty()) {
        Text(
            stringResource(hintRes),
            color = color.copy(alpha = 0.8f),  // Semi-transparent
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
    // Drawn after the hint, the inner field sits above it in the Box.
    inner()
}
