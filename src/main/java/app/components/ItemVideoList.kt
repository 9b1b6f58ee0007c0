/*
 * Draws one search result as a full-width clickable column: a 150dp network image, an 8dp gap,
 * then the video name on one line.
 */
package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.theme.AppTheme

/**
 * 视频列表项
 */
@Composable
fun ItemVideoList(
    video: SearchVideo,
    onClick: () -> Unit = EmptyLambda,
) {
    // The whole column is the click target, so taps on the image or the title both call onClick;
    // the default EmptyLambda makes the item do nothing.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
    ) {
        NetworkImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            image = video.imageUrl,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Long names are cut to one line with an ellipsis, so each item keeps the same height.
        Text(
            text = video.name,
            color = AppTheme.colors.text,
            fontSize = 12.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
