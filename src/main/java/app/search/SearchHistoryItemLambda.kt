/*
 * Draws one row of a lazy search list. Which of two layouts it uses depends on variant, and the
 * row's data comes from historyList at the given position. Variant 0 treats entries as
 * SearchHistory and draws a pill-shaped keyword that reacts to both tap and long press. Other
 * variants treat entries as plain strings and draw a row with edit and delete links, then a spacer
 * and a divider. Click handlers are function objects that wrap the caller's callbacks, so this
 * class only lays things out and sends clicks back to its owner. Position must be a valid index,
 * and the element type must match the variant, or the cast throws.
 */
package app.search

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.R
import app.components.AppDivider
import app.components.AppSpacer
import app.components.SearchTopBarAction
import com.android.ienjoy.app.data.entities.SearchHistory
import com.android.ienjoy.app.theme.AppTheme

class SearchHistoryItemLambda(
    private val historyList: List<Any>,
    private val onSelect: (Any) -> Unit,
    private val onDelete: (Any) -> Unit,
    private val variant: Int
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, position: Int) {
        when (variant) {
            0 -> {
                val history = historyList[position] as SearchHistory
                // The modifier order matters. Background comes before padding, so the colored
                // shape also covers the padded area. The click handler also sits outside the
                // padding, so the whole pill responds to touch.
                Text(
                    text = history.keyword,
                    modifier = Modifier
                        .background(
                            color = AppTheme.colors.surface,
                            shape = RoundedCornerShape(50.dp)
                        )
                        .combinedClickable(
                            onLongClick = SearchHistoryClickLambda(onSelect, history, 0),
                            onClick = SearchHistoryClickLambda(onDelete, history, 1),
                        )
                        .padding(horizontal = 10.dp, vertical = 5.dp),
                    color = AppTheme.colors.onSurface,
                )
            }
            else -> {
                val item = historyList[position] as String
                // The text weighted 1f takes all the width left after the two fixed-size links and
                // the 26dp gaps, so long names shrink instead of pushing the links out.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(26.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item,
                        modifier = Modifier.weight(1f),
                        color = AppTheme.colors.text,
                    )
                    Text(
                        text = stringResource(R.string.edit),
                        modifier = Modifier.clickable(
                            onClick = remember(onSelect, item) { SearchTopBarAction(onSelect, item, 1) }
                        ),
                        color = AppTheme.colors.accent,
                        fontSize = 14.sp,
                    )
                    Text(
                        text = stringResource(R.string.delete),
                        modifier = Modifier.clickable(
                            onClick = remember(onDelete, item) { SearchTopBarAction(onDelete, item, 2) }
                        ),
                        color = AppTheme.colors.accent,
                        fontSize = 14.sp,
                    )
                }
                // The spacer and divider are emitted after the Row, so they come after the edit
                // and delete controls of each string entry.
                AppSpacer(height = 10.dp)
                AppDivider()
            }
        }
    }
}
