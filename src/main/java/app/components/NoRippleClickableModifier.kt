/*
 * Adds click handling that shows no visual press indication.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(enable: Boolean, onClick: () -> Unit): Modifier = composed {
    // The interaction source is remembered per modified element so it survives recomposition;
    // indication = null is what removes the ripple.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        enabled = enable,
        onClick = onClick,
    )
}
