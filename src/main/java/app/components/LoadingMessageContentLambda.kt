/*
 * Draws the body of a loading message: a 100dp tile in the theme surface color with small rounded
 * shapes, holding a spinner, a 16dp gap and the message text, centered both ways. As a composable
 * function object, an instance can be passed wherever @Composable () -> Unit content is expected.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

/** LoadingMessage 的内容：指示器、间距与消息文本 */
internal class LoadingMessageContentLambda(private val message: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // aspectRatio(1f) makes the height equal to the 100dp width, so the tile stays square
        // whatever the message length.
        Column(
            modifier = Modifier
                .width(100.dp)
                .aspectRatio(1f)
                .background(
                    color = AppTheme.colors.surface,
                    shape = AppTheme.shapes.small
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            AppCircularProgressIndicator(
                color = AppTheme.colors.divider,
                strokeWidth = 3.dp,
            )
            AppSpacer(height = 16.dp)
            Text(
                text = message,
                color = AppTheme.colors.text,
            )
        }
    }
}
