/*
 * Makes a Spacer that fixes only the sizes it is given, so AppSpacer(height = 8.dp) is 8 dp tall
 * and leaves its width to the layout.
 */
@file:JvmName("AppSpacerKt")

package app.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

@Composable
fun AppSpacer(width: Dp? = null, height: Dp? = null) {
    // Only the given dimensions are constrained.
    var modifier: Modifier = Modifier
    if (width != null) {
        modifier = modifier.width(width)
    }
    Spacer(if (height != null) modifier.height(height) else modifier)
}
