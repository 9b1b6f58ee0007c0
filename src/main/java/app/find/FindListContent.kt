package app.find

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.components.GestureLambda
import app.theme.AppTheme
import androidx.compose.runtime.currentComposer

@Composable
fun FindListContent(
    state: State<FindState>,
    onSelect: (VideoSource) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.getColors(currentComposer).background),
        content = remember(state, onSelect) { GestureLambda(7, state, onSelect) },
    )
}
