package app.ui.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.data.entities.PlayLine
import com.android.ienjoy.app.data.entities.PlayUrl

/**
 * Holds every panel argument so PlayUrlGrid can be passed as a composable lambda. The call is
 * positional, so the order must match PlayUrlGrid's parameters.
 */
class PlayUrlGridRecompose(
    private val modifier: Modifier,
    private val expanded: Boolean,
    private val sources: List<PlayLine>,
    private val urls: List<PlayUrl>,
    private val selectedIndex: Int,
    private val sourceId: Int,
    private val groupId: Int,
    private val onClick: (PlayUrl) -> Unit,
    private val onToggle: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        PlayUrlGrid(
            modifier,
            expanded,
            sources,
            urls,
            selectedIndex,
            sourceId,
            groupId,
            onClick,
            onToggle
        )
    }
}
