package app.ui.source

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.VideoSource
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

/**
 * Shows an overflow button that opens the menu. The caller holds the expanded state through
 * onExpandedChanged. Every item runs its callback, which may be null and then does nothing, and
 * then closes the menu.
 */
@Composable
fun SourceItemDropdownMenu(
    onExpandedChanged: (Boolean) -> Unit,
    expanded: Boolean,
    item: VideoSource,
    onDismiss: (() -> Unit)?,
    onFindClick: (() -> Unit)?,
    onDeleteClick: (() -> Unit)?,
    onOpenClick: (() -> Unit)?,
    onRefreshClick: (() -> Unit)?
) {
    Box {
        IconButton(
            onClick = { onExpandedChanged(true) },
        ) {
            val hasFindUrl = !item.findUrl.isNullOrEmpty()
            // The dot uses the theme's find tint when the source is marked isFind, and red
            // otherwise.
            val errVisibility = if (item.isFind) AppTheme.getColors(currentComposer).findTint else Color.Red
            Icon(
                painter = painterResource(R.drawable.ic_more_vert),
                contentDescription = stringResource(R.string.more_btn),
                // Badge dot drawn over the icon when the source has a find URL
                modifier = Modifier.drawWithContent {
                    // The content is drawn first so the dot is painted on top of the icon.
                    drawContent()
                    if (hasFindUrl) {
                        // The dot sits in the top-right quarter of the icon. For a 24px icon, its
                        // centre is (18, 6) with radius 6, so it touches the top and right edges.
                        drawCircle(
                            color = errVisibility,
                            center = Offset(size.width * 3 / 4f, size.height / 4f),
                            radius = size.width / 4f
                        )
                    }
                },
                tint = AppTheme.getColors(currentComposer).iconTint,
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChanged(false) },
            modifier = Modifier
                .background(AppTheme.getColors(currentComposer).surface)
        ) {
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.source_dismiss)) },
                onClick = {
                    onDismiss?.invoke()
                    onExpandedChanged(false)
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.source_find)) },
                onClick = {
                    onFindClick?.invoke()
                    onExpandedChanged(false)
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.source_edit)) },
                onClick = {
                    onDeleteClick?.invoke()
                    onExpandedChanged(false)
                }
            )
            // This item is only offered when there is a find URL, and its label is the URL itself.
            if (item.findUrl?.isNotEmpty() == true) {
                DropdownMenuItem(
                    text = { Text(text = item.findUrl ?: stringResource(R.string.source_open)) },
                    onClick = {
                        onOpenClick?.invoke()
                        onExpandedChanged(false)
                    }
                )
            }
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.source_refresh)) },
                onClick = {
                    onRefreshClick?.invoke()
                    onExpandedChanged(false)
                }
            )
        }
    }
}
