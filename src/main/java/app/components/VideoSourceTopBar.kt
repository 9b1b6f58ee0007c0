/*
 * Draws a fixed-height, accent-coloured search bar below the status bar, laid out left to right: a
 * clear-icon button, a filter input that takes the remaining width, and an optional trailing slot.
 * The text is not held here. The caller passes the current value and receives each edit through
 * onTextChange, so the field shows only what the caller feeds back.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun VideoSourceTopBar(
    text: String = "",
    onTextChange: (String) -> Unit,
    onBack: (() -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null
) {
    Row(
        modifier = Modifier
            .background(AppTheme.colors.accent)
            .fillMaxWidth()
            .statusBarsPadding()
            .height(50.dp)
            .padding(horizontal = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When onBack is null the button is still shown and still takes clicks, but a click does
        // nothing.
        IconButton(onClick = { onBack?.invoke() }) {
            Icon(
                imageVector = Icons.Default.Clear,
                contentDescription = null
            )
        }

        FilterInput(
            modifier = Modifier.weight(1f),
            keyword = text,
            hintRes = R.string.search_source,
            onTextChange = onTextChange
        )

        trailingIcon?.invoke()
    }
}
