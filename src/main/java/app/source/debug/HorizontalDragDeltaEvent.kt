package app.source.debug

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import app.components.SearchTopBar
import app.filesystem.DispatchingLambda
import com.android.ienjoy.app.theme.AppTheme
import app.ui.compose.ScreenActionLambda
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel

/**
 * Content of the source debug screen: the input (a keyword, a detail URL, find:URL or play:URL)
 * in the top bar, whose search action starts the run, and below it the debug log in the order
 * the lines were sent.
 */
internal class HorizontalDragDeltaEvent(
    private val onBackClick: () -> Unit,
    private val state: State<SourceDebugState>,
    private val model: SourceDebugViewModel,
    private val keyboardController: SoftwareKeyboardController?,
    private val context: Context,
    private val search: State<List<String>>,
) : (ColumnScope, Composer, Int) -> Unit {

    // Java hands this class to composableLambda as the AppColumn content, so it is a real
    // Function3 that runs this composable body.
    private val content: @Composable ColumnScope.() -> Unit = {
        SearchTopBar(
            query = state.value.inputContent,
            onTextChange = { DispatchingLambda(model, 6).handleText(it) },
            onSearchClick = ScreenActionLambda(keyboardController, context, model, 8),
            onBackClick = onBackClick,
            trailingContent = {
                IconButton(
                    onClick = { model.dispatch(ChangeOpenDialogState(true)) },
                    content = SourceComposables.content,
                )
            },
        )
        LazyColumn(modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp)) {
            items(search.value) {
                Text(text = it, color = AppTheme.colors.text)
            }
        }
    }

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) =
        (content as androidx.compose.runtime.internal.ComposableLambda).invoke(scope, composer, changed) as Unit
}
