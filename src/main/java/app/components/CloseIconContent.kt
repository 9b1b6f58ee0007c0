/*
 * Draws the close drawable as an icon in the given tint, with the close-button string as its
 * content description.
 */
package app.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R

@Composable
internal fun CloseIconContent(tint: Color) = Icon(painterResource(R.drawable.ic_close), stringResource(R.string.close_btn), tint = tint)
