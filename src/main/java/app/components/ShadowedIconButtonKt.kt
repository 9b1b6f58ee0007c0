@file:JvmName("ShadowedIconButtonKt")

package app.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/**
 * Decorative icon over the player: the null content description leaves it to the button around
 * it, and its tint is always white.
 */
@Composable
fun ShadowedIcon(resId: Int, modifier: Modifier = Modifier) {
    Icon(painterResource(resId), null, modifier, Color.White)
}
