/*
 * Builds the source-editing screen: a top bar with a back action and an actions sheet, a row of
 * two checkboxes for the source's enable and find flags, a divider, and a tab pager fed with the
 * source and its five rules. Values are only read from the Compose State objects passed in, so the
 * screen recomposes when their owner changes them. Edits go back through
 * SourceCompileToggleHandler into the view model instead of writing to these states.
 */
package app.search2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.R
import app.components.AppDivider
import app.components.ChangeSourceSheetLambda
import app.components.CustomTopBar
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel

/**
 * Keeps no state of its own; every field comes from the caller, and the State fields are only read
 * here.
 */
class SourceCompileContent(
    private val onSave: Function0<Unit>,
    private val onBack: Function1<Any?, Unit>,
    private val sourceState: State<VideoSource>,
    private val model: SourceCompileViewModel,
    private val controller: SoftwareKeyboardController?,
    private val searchRule: State<SearchRule>,
    private val findRule: State<FindRule>,
    private val detailRule: State<DetailRule>,
    private val playListRule: State<PlayListRule>,
    private val playRule: State<PlayRule>
) {
    /**
     * As an extension on ColumnScope, the top bar and the body Column are emitted as siblings into
     * the caller's column, one above the other.
     */
    @Composable
    fun ColumnScope.Content() {
        // The top bar's back action calls onSave, while onBack is only handed to the sheet built
        // by ChangeSourceSheetLambda, which is invoked at once with the actions block's receiver.
        CustomTopBar(
            title = stringResource(id = R.string.source_edit),
            showBack = true,
            onBack = onSave,
            actions = {
                ChangeSourceSheetLambda(
                    onBack, sourceState, model, controller, onSave
                )(this)
            }
        )
        Column(
            modifier = Modifier.background(AppTheme.colors.surface()),
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Handler kind 0 wraps the new checked value in IsEnable for the view model; the
                // box shows the change only once sourceState itself is updated.
                Checkbox(
                    checked = sourceState.value.isEnable,
                    onCheckedChange = SourceCompileToggleHandler(model, 0),
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppTheme.colors.primary(),
                        uncheckedColor = AppTheme.colors.onSurface()
                    )
                )
                Text(text = stringResource(id = R.string.enabled), color = AppTheme.colors.onSurface())
                // Same pattern with kind 1, which maps to IsFind and reads
                // sourceState.value.isFind.
                Checkbox(
                    checked = sourceState.value.isFind,
                    onCheckedChange = SourceCompileToggleHandler(model, 1),
                    colors = CheckboxDefaults.colors(
                        checkedColor = AppTheme.colors.primary(),
                        uncheckedColor = AppTheme.colors.onSurface()
                    )
                )
                Text(text = stringResource(id = R.string.source_find), color = AppTheme.colors.onSurface())
            }
            AppDivider()
            // The rule states are unwrapped here, so the pager gets plain values on each
            // recomposition; kind 2 makes its callback cast whatever it reports to SearchKey.
            TabPager(
                sourceState.value,
                searchRule.value,
                findRule.value,
                detailRule.value,
                playListRule.value,
                playRule.value,
                SourceCompileToggleHandler(model, 2)
            )
        }
    }


}
