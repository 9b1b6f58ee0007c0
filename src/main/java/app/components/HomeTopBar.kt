/*
 * Builds the home screen's top bar: a title on the accent background, then, only when isShowTool()
 * returns true, a search field plus filter and search buttons. The caller owns all state:
 * isShowInput decides whether the field is expanded, keyword and onTextChange drive its text, and
 * the click callbacks report taps back so the caller can toggle isShowInput or act on the keyword.
 */
package app.components

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R

@Composable
fun HomeTopBar(
    isShowInput: Boolean,
    keyword: String,
    isShowTool: () -> Boolean,
    onTextChange: (String) -> Unit,
    onCleanKey: () -> Unit,
    onFilterClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // Background is applied before statusBarsPadding, so the accent colour also fills the status
    // bar inset, and height then sizes only the 50dp content below it.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.accent)
            .fillMaxWidth()
            .statusBarsPadding()
            .height(50.dp)
            .padding(start = 16.dp, end = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.home_title),
            color = AppTheme.colors.onBackground,
            fontSize = 20.sp,
            fontWeight = FontWeight.W600
        )
        if (isShowTool()) {
            AppSpacer(width = 16.dp)
            // Weight 1f gives this box whatever width the title, spacer and two buttons leave, and
            // maxWidth reads that width so the field can expand into all of it.
            BoxWithConstraints(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Width animates between 0dp and the full box width; with 180dp free, turning
                // isShowInput on grows the field from 0dp to 180dp, and since the box aligns
                // CenterEnd it widens leftward from the buttons. At 0dp the field stays composed.
                val width by animateDpAsState(
                    targetValue = if (isShowInput) {
                        maxWidth
                    } else {
                        0.dp
                    },
                    label = ""
                )
                FilterInput(
                    modifier = Modifier.width(width),
                    keyword = keyword,
                    hintRes = R.string.video_placeholder_txt,
                    onTextChange = onTextChange,
                    onClean = onCleanKey
                )
            }
            IconButton(
                onClick = onFilterClick,
                content = {
                    ComposeSingletonLambda.HOME_TOP_BAR_FILTER_ICON()
                }
            )
            IconButton(
                onClick = onSearchClick,
                content = {
                    Icon(
                        imageVector = Icons.Default.Search,
                        tint = AppTheme.colors.onBackground,
                        contentDescription = null
                    )
                }
            )
        }
    }
}
