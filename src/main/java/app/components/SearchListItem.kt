/*
 * Draws one search result row: a 100×130dp poster on the left and a text column on the right with
 * the name, a source tag with an optional status, then director, starring and intro. The whole row
 * is clickable and forwards taps to onClick when one is given. Empty director, starring or intro
 * values are replaced before being formatted into string resources.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.theme.AppTheme
import android.text.TextUtils

@Composable
fun SearchListItem(
    modifier: Modifier = Modifier,
    video: SearchVideo,
    onClick: (() -> Unit)? = null
) {

    // The caller's modifier comes after background and clickable, so any padding it adds lands
    // inside the tappable surface. IntrinsicSize.Min sizes the row to its tallest child, at least
    // the image's 130dp, so the text column's fillMaxHeight can spread its lines across that
    // height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface, AppTheme.shapes.small)
            .clickable { onClick?.invoke() }
            .then(modifier)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.Top
    ) {

        // 图片
        NetworkImage(
            image = video.imageUrl,
            modifier = Modifier.size(width = 100.dp, height = 130.dp)
        )

        // 右侧内容
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Start
        ) {
            ItemText(
                text = video.name,
                fontSize = 18.sp,
                bold = true
            )

            Row {
                // The source name is styled as a tag. The status follows with a 6dp gap only when
                // it is non-empty, so no stray spacing appears.
                ItemText(text = video.sourceName, bold = true, tag = true)

                if (video.status.isNotEmpty()) {
                    ItemText(
                        text = video.status,
                        modifier = Modifier.padding(start = 6.dp)
                    )
                }
            }

            // TextUtils.isEmpty treats null and empty alike, so a missing director or starring
            // value is shown as "-" inside its formatted resource.
            ItemText(text = stringResource(R.string.director, if (TextUtils.isEmpty(video.director)) "-" else video.director))
            ItemText(text = stringResource(R.string.starring, if (TextUtils.isEmpty(video.starring)) "-" else video.starring))

            // A missing intro is replaced by the intro_empty resource text, which is then itself
            // wrapped by R.string.description.
            val shortDesc = if (TextUtils.isEmpty(video.intro)) stringResource(R.string.intro_empty) else video.intro
            ItemText(text = stringResource(R.string.description, shortDesc))
        }


    }
}
