/*
 * Draws the search-range panel as a themed card sized against the constraints of the enclosing
 * BoxWithConstraints, and fills it with SearchRangeCardContent.
 */
package app.components

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.VideoSource
import androidx.compose.ui.Modifier

import com.android.ienjoy.app.theme.AppTheme

/**
 * Must run inside a BoxWithConstraintsScope, because the card's size caps come from that scope's
 * maxWidth and maxHeight.
 */
@Composable
fun BoxWithConstraintsScope.SearchRangeBoxContent(
    filterText: String,
    maxLength: Int,
    onFilterChange: (String) -> Unit,
    onIconClick: () -> Unit,
    filterRange: List<VideoSource>,
    list: List<VideoSource>,
    itemContent: (VideoSource, Boolean) -> Unit
) {
    // In a 400dp by 800dp box the card may grow to at most 360dp wide and 640dp tall. Below those
    // caps it wraps its content.
    Card(
        modifier = Modifier
            .widthIn(max = maxWidth * 0.9f)
            .heightIn(max = maxHeight * 0.8f),
        shape = AppTheme.shapes.medium,
        colors = CardDefaults.cardColors(AppTheme.colors.surface),
    ){
        SearchRangeCardContent(filterText, maxLength, onFilterChange, onIconClick, filterRange, list, itemContent)
    }
}
