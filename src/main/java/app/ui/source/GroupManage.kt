package app.ui.source

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.IEnjoyApp

/**
 * Shows the group names in list, or a centred empty-content message when list is empty; both
 * callbacks only reach the rows built by SourceItemsBuilder.
 */
@Composable
fun GroupManage(
    list: List<String>,
    setOldGroup: (String) -> Unit,
    onDeleteClick: (String) -> Unit
) {
    // With no groups, the message fills the screen instead of an empty list.
    if (list.isEmpty()) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Text(
                modifier = Modifier.align(Alignment.Center).padding(all = 16.dp),
                text = IEnjoyApp.instance.getString(R.string.empty_content),
                style = TextStyle(color = AppTheme.colors.onSurface, fontSize = 16.sp),
                textAlign = TextAlign.Center,
            )
        }
    } else {
        // Rows come from SourceItemsBuilder on list, spaced 16 dp apart inside 16 dp padding.
        LazyColumn(
            modifier = Modifier.padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            content = SourceItemsBuilder(list, setOldGroup as (Any) -> Unit, onDeleteClick as (Any) -> Unit)
        )
    }
}
