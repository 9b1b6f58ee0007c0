/*
 * Emits one 50dp-high Tab per title and marks the tab whose position equals selectedIndex. A click
 * hands selectedIndex and that tab's position to SelectIndexAction.
 */
package app.search2

import androidx.compose.foundation.layout.height
import androidx.compose.material3.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import app.navigation.SelectIndexAction
import com.android.ienjoy.app.theme.AppTheme

internal class TabItemsContent(
    private val tabs: List<String>,
    private val selectedIndex: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // key(index) ties each tab's remembered state to its position in the list.
        tabs.forEachIndexed { index, title ->
            key(index) {
                // Reading intValue subscribes every tab to selection changes. For example, with
                // intValue 2 only the third title is selected.
                val isSelected = index == selectedIndex.intValue
                // remember(index) reuses one SelectIndexAction per position across recompositions
                // instead of building a new one each time.
                Tab(
                    selected = isSelected,
                    onClick = remember(index) { SelectIndexAction(selectedIndex, index) },
                    modifier = Modifier.height(50.dp),
                    text = { Text(text = title) },
                    selectedContentColor = AppTheme.colors.primary,
                    unselectedContentColor = AppTheme.colors.onSurfaceVariant,
                )
            }
        }
    }
}
