/*
 * Shows a small 20 dp, 3 dp-stroke spinner only while isVisible is true.
 */
package app.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SourceLoadingIndicator(isVisible: Boolean) {
    if (isVisible) {
        AppCircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 3.dp,
        )
    }
}
