/*
 * Shows the find screen's video sources in a full-width lazy column on the theme background, with
 * the items supplied by a MultiLambda.
 */
package app.find

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyListScope
import app.components.MultiLambda
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun FindListContent(
    state: State<FindState>,
    onSelect: (VideoSource) -> Unit,
) {
    // The content lambda is remembered with state and onSelect as keys, so it is rebuilt only when
    // one of them changes and not on every recomposition.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.background),
        content = remember(state, onSelect) { MultiLambda(7, state, onSelect) as LazyListScope.() -> Unit },
    )
}
