/*
 * Renders the overflow button and dropdown for one VideoSource. The caller owns the open state:
 * the button requests true through onExpandedChanged, and dismissing or choosing any item requests
 * false, so the menu only opens or closes when the caller feeds the new value back into expanded.
 * Both the find toggle item and a coloured dot drawn on the button depend on the source having a
 * non-empty findUrl, and isFind picks the dot colour and the toggle's label.
 */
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
import com.android.ienjoy.app.theme.AppTheme

/**
 * Every callback is nullable; a null one still leaves its item visible, and clicking it then only
 * collapses the menu.
 */
@Composable
fun SourceItemDropdownMenu(
    onExpandedChanged: (Boolean) -> Unit,
    expanded: Boolean,
    item: VideoSource,
    onEditClick: (() -> Unit)?,
    onTopClick: (() -> Unit)?,
    onBottomClick: (() -> Unit)?,
    onFindClick: (() -> Unit)?,
    onDeleteClick: (() -> Unit)?
) {
    Box {
        IconButton(
            onClick = { onExpandedChanged(true) },
        ) {
            // Same truth as the condition on the find item below, written another way, so the dot
            // and the find toggle always appear together.
            val hasFindUrl = !item.findUrl.isNullOrEmpty()
            // The dot uses the theme's find tint while find is enabled and red while it is
            // disabled.
            val errVisibility = if (item.isFind) AppTheme.colors.findTint else Color.Red
            Icon(
                painter = painterResource(R.drawable.ic_more_vert),
                contentDescription = stringResource(R.string.more_btn),
                // Badge dot drawn over the icon when the source has a find URL
                modifier = Modifier.drawWithContent {
                    // Content is drawn first so the dot lands on top of the icon. With a 24px icon
                    // the circle is centred at (18, 6) with radius 6, so it spans x 12 to 24 and y
                    // 0 to 12, filling the top-right quadrant.
                    drawContent()
                    if (hasFindUrl) {
                        drawCircle(
                            color = errVisibility,
                            center = Offset(size.width * 3 / 4f, size.height / 4f),
                            radius = size.width / 4f
                        )
                    }
                },
                tint = AppTheme.colors.iconTint,
            )
        }

        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { onExpandedChanged(false) },
            modifier = Modifier
                .background(AppTheme.colors.surface)
        ) {
            // Each item runs its callback first and then requests collapse, so every choice closes
            // the menu whether or not a callback was supplied.
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.edit)) },
                onClick = {
                    onEditClick?.invoke()
                    onExpandedChanged(false)
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.setTop)) },
                onClick = {
                    onTopClick?.invoke()
                    onExpandedChanged(false)
                }
            )
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.setBottom)) },
                onClick = {
                    onBottomClick?.invoke()
                    onExpandedChanged(false)
                }
            )
            // This item is only offered when there is a find URL, and its label follows isFind.
            if (item.findUrl?.isNotEmpty() == true) {
                DropdownMenuItem(
                    text = { Text(text = stringResource(if (item.isFind) R.string.disableFind else R.string.enableFind)) },
                    onClick = {
                        onFindClick?.invoke()
                        onExpandedChanged(false)
                    }
                )
            }
            DropdownMenuItem(
                text = { Text(text = stringResource(R.string.delete)) },
                onClick = {
                    onDeleteClick?.invoke()
                    onExpandedChanged(false)
                }
            )
        }
    }
}
