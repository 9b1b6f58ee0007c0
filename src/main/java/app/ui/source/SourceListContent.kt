/*
 * Adds one row per video source to a lazy list, each with a selection checkbox, a one-line name,
 * an enable switch and a dropdown of per-source actions, then an optional check-result line and a
 * divider. Selection, check messages and running checks all come from the shared UI state and are
 * looked up by the source's URL. User input is turned into handlers or actions on the view model
 * rather than changing state here. The only local state is each row's menu-open flag.
 */
package app.ui.source

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.components.AppCircularProgressIndicator
import app.components.AppDivider
import app.components.AppSwitch
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.ui.detail.ControllerAction
import com.android.ienjoy.app.ui.source.SourceViewModel
import kotlinx.coroutines.CoroutineScope

fun LazyListScope.SourceListContent(
    sourceList: State<List<VideoSource>>,
    uiState: State<SourceUiState>,
    viewModel: SourceViewModel,
    coroutineScope: CoroutineScope,
    onToggle: (String) -> Unit,
) {
    // No key is given, so Compose keys items by position; if the list is reordered, the remembered
    // menu flag below stays with the slot, not with the source.
    itemsIndexed(sourceList.value) { index, source ->
        // 列表渲染
        val sourceModifyMenuShow = remember { mutableStateOf(false) }
        // Selection is matched by sourceUrl, so two sources sharing a URL would show the same
        // checked state.
        val checked = uiState.value.selectedList.contains(source.sourceUrl)
        // 自定义颜色
        val checkboxColors = CheckboxDefaults.colors(
            checkedColor = AppTheme.colors.primary,
            uncheckedColor = AppTheme.colors.onSurface
        )

        // 列表内容
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {

            // checkbox
            Checkbox(checked = checked, onCheckedChange = SourceToggleHandler(viewModel, source, 0), colors = checkboxColors)

            // text
            Text(
                text = source.sourceNameAndGroup(),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // The switch shows source.isEnable and ignores the new value it offers; it only sends
            // a toggle action, so it moves only once the view model updates the list.
            AppSwitch(
                checked = source.isEnable,
                onCheckedChange = {
                    viewModel.handleAction(SourceEnableToggled(source))
                }
            )

            // The menu opens and closes through the setter lambda, which writes this row's own
            // flag; the four handlers differ only in their last argument.
            SourceItemDropdownMenu(
                { sourceModifyMenuShow.value = it },
                expanded = sourceModifyMenuShow.value,
                source,
                ControllerAction(
                    coroutine = coroutineScope,
                    onSelect = onToggle,
                    source = source,
                    viewModel = viewModel,
                    sourceList = sourceList
                ),
                VideoSourceActionHandler(viewModel, source, 0),
                VideoSourceActionHandler(viewModel, source, 1),
                VideoSourceActionHandler(viewModel, source, 2),
                VideoSourceActionHandler(viewModel, source, 3),
            )
        }

        // 结果显示
        uiState.value.checkMsg[source.sourceUrl]?.also {
            // This line appears only while checkMsg holds an entry for this URL, so a message can
            // stay visible after its check is over, just without the spinner.
            Row(
                modifier = Modifier
                    .background(AppTheme.colors.background)
                    .padding(start = 10.dp, end = 10.dp, bottom = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = it,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.onSurface,
                    fontSize = 13.sp
                )
                // 是否在验证
                if (uiState.value.onCheckList.contains(source.sourceUrl)) {
                    AppCircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 3.dp)
                }
            }
        }
        // 最后一项不显示分割线
        if (index < sourceList.value.lastIndex) {
            // With three sources lastIndex is 2, so dividers follow items 0 and 1 only.
            AppDivider()
        }
    }
}
