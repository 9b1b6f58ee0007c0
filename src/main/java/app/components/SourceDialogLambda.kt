package app.components

import androidx.compose.runtime.Composable
import app.toast.ColumnMode
import com.android.ienjoy.app.data.model.SearchVideo

class SourceDialogLambda(
    private val show: Boolean,
    private val onDismiss: () -> Unit,
    private val columnMode: ColumnMode,
    private val sources: List<SearchVideo>,
    private val query: String,
    private val onSelect: (SearchVideo) -> Unit,
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        // Passes every captured value to changeSourceDialog unchanged; no search runs, so no
        // progress is shown.
        changeSourceDialog(show, sources, onDismiss, columnMode, false, query, onSelect)
    }
}
