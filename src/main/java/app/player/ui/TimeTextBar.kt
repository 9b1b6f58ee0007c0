/*
 * Renders a time readout as one top-aligned row of three texts: the position, a slash and the
 * duration. Both times arrive as ready-made strings, so all formatting happens in the caller.
 */
package app.player.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Wraps Text with white, centred titleSmall styling by default; fontSize stays unspecified unless
 * given, so the style's size applies.
 */
@Composable
fun PlayerText(
    text: String,
    modifier: Modifier = Modifier,
    fontSize: TextUnit = TextUnit.Unspecified,
    color:Color= Color.White,
    textAlign : TextAlign = TextAlign.Center,
    ) =
        Text(
            modifier = modifier,
            text = text,
            color= color,
            fontSize = fontSize,
            textAlign = textAlign,
            style = AppTheme.typography.titleSmall
        )

@Composable
fun TimeTextBar(
    position: String,
    duration: String,
) {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        PlayerText(position)
        // The 5 dp horizontal padding spaces the slash evenly from both times.
        PlayerText("/", modifier = Modifier.padding(horizontal = 5.dp))
        PlayerText(duration)
    }
}
