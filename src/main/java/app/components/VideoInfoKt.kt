/*
 * Composables for a video detail screen. VideoInfo stacks director, starring, status and
 * description lines taken from a Video. It puts "--" in place of blank fields and uses the
 * intro-empty string for a blank intro. VideoTitle shows the video name next to a tappable
 * data-source label, and it swaps colors depending on whether the title is selected.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.entities.Video

@Composable
fun VideoInfo(
    modifier: Modifier = Modifier,
    video: Video,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A blank director, starring or status value is shown as "--", so the formatted line never
        // has an empty slot.
        DetailInfoItem(stringResource(R.string.director, video.director.ifBlank { "--" }))
        DetailInfoItem(stringResource(R.string.starring, video.starring.ifBlank { "--" }))
        DetailInfoItem(stringResource(R.string.video_status, video.status.ifBlank { "--" }))
        // This local value shadows the modifier parameter, so the caller's modifier reaches only
        // the Column. The description becomes clickable only when isIntroEmpty, given the
        // intro-empty text, returns false.
        val modifier =
            if (video.isIntroEmpty(stringResource(R.string.intro_empty))) Modifier
            else Modifier.clickable(onClick = onClick)
        // maxLines 4 with an ellipsis cuts off long intros, and the click handler lets the user
        // open the rest.
        Text(
            text = stringResource(R.string.description, video.intro.ifBlank { stringResource(R.string.intro_empty) }),
            modifier = modifier,
            color = AppTheme.colors.accent,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 4
        )
    }
}

@Composable
fun VideoTitle(
    videoName: String,
    sourceName: String,
    selected: Boolean,
    onClick: () -> Unit
) {
    // A selected title gets accent text on a transparent background. An unselected one gets
    // title-colored text on the highlight color.
    val color = if (selected) AppTheme.colors.accent else AppTheme.colors.title
    val background = if (selected) Color.Transparent else AppTheme.colors.highlight

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(background)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        // weight(1f) gives the name whatever width the source label leaves over, and a long name
        // is cut to one ellipsized line.
        Text(
            text = videoName,
            modifier = Modifier.weight(1f),
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.titleLarge
        )

        // onClick is attached only to the source label, not to the whole row.
        Text(
            text = stringResource(R.string.data_sources, sourceName),
            modifier = Modifier.noRippleClickable(true, onClick = onClick),
            color = color,
            fontSize = 14.sp
        )
    }
}
