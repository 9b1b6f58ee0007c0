/*
 * Lays out the search-range card as two parts: a header row with the title, a filter field and a
 * close button, then a grid of sources. Typed text goes out through onFilterChange, and a tap on
 * the icon calls onIconClick. The grid's content is built from both source lists and itemContent.
 */
package app.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.VideoSource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.ienjoy.app.R
import com.android.ienjoy.app.theme.AppTheme
import app.ui.compose.ScreenActionLambda

@Composable
fun ColumnScope.SearchRangeCardContent(
    filterText: String,
    maxLength: Int,
    onFilterChange: (String) -> Unit,
    onIconClick: () -> Unit,
    filterRange: List<VideoSource>,
    list: List<VideoSource>,
    itemContent: (VideoSource, Boolean) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header is 60dp tall with a 1dp outline-coloured bottom edge, and it is padded only
        // at the start. The close button supplies its own padding at the end.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .height(60.dp)
                .bottomBorder(1.dp, AppTheme.colors.outline)
                .padding(start = 16.dp),
        ) {
            Text(
                text = stringResource(id = R.string.search_range),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.titleLarge,
            )
            AppSpacer(16.dp)
            // weight(1f, false) lets the input use the width left after the title, spacer and icon
            // are measured. With fill set to false it may stay narrower, so the close button is
            // never pushed out of the row.
            FilterInput(
                modifier = Modifier.weight(1f, false),
                keyword = filterText,
                hintRes = maxLength,
                onTextChange = onFilterChange,
                fontColor = AppTheme.colors.onSurface
            )
            // onIconClick is passed straight through as the button's onClick.
            IconButton(
               onIconClick,
                modifier = Modifier.padding(2.dp)
            ) {
                ComposeSingletonLambda.SEARCH_RANGE_CLOSE_ICON()
            }
        }
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The grid has 3 columns in landscape and 2 in any other orientation.
            // LocalConfiguration is read during composition, so a rotation recomposes the grid
            // with the new column count.
            LazyVerticalGrid(
                columns = GridCells.Fixed(
                    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE) 3
                    else 2
                ),
                content = ScreenActionLambda(filterRange, list, itemContent, 1)
            )
        }
    }
}
