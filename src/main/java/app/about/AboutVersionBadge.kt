/*
 * Renders the update-check status for the about screen from one shared AboutState. Nothing appears
 * unless checkUpdateState is set. While loadingState is true a small spinner shows, and afterwards
 * a tip text reports the result.
 */
package app.about

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.AppCircularProgressIndicator
import app.components.TipsText
import app.components.ProgressDrawLambda

class AboutVersionBadge(
    private val state: State<AboutState>,
) {
    @Composable
    operator fun invoke() {
        // state.value is read during composition, so any change to AboutState recomposes this
        // badge.
        if (state.value.checkUpdateState) {
            if (state.value.loadingState) {
                AppCircularProgressIndicator(
                    modifier = Modifier
                        .size(20.dp)
                        .padding(top = 3.dp, end = 6.dp),
                    strokeWidth = 2.dp,
                )
            } else {
                // A non-empty versionName picks new_version and makes the red line drawn over the
                // text visible; an empty one picks latest_version with the line hidden.
                TipsText(
                    resId = if (state.value.versionInfo.versionName.isNotEmpty()) R.string.new_version else R.string.latest_version,
                    modifier = Modifier.drawWithContent(
                        ProgressDrawLambda(
                            visible = state.value.versionInfo.versionName.isNotEmpty(),
                            lineColor = Color.Red
                        )
                    )
                )
            }
        }
    }
}
