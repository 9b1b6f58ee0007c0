/*
 * Draws one of two unrelated UIs chosen by the integer variant. Each secondary constructor fixes
 * the variant and stores its arguments in the untyped slots first, second and third, and invoke
 * casts them back to their real types. The scope argument is never read.
 */
package app.components

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.search2.SourceCompileLambdas
import app.toast.ColumnMode
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.model.SearchVideo
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel

/**
 * Shared content lambda: variant 0 is the change-source bottom sheet content,
 * variant 1 holds the top bar actions of the source compile screen.
 */
class ChangeSourceSheetLambda private constructor(
    private val variant: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val onSelect: (Any?) -> Unit,
    private val onAction: () -> Unit,
) : @Composable (Any) -> Unit {

    /**
     * Builds variant 0, with first holding columnMode, second holding sources and third holding
     * query; onSameSource becomes onAction.
     */
    constructor(
        columnMode: ColumnMode,
        sources: List<SearchVideo>,
        query: String,
        onSelect: (Any?) -> Unit,
        onSameSource: () -> Unit,
    ) : this(0, columnMode, sources, query, onSelect, onSameSource)

    /**
     * Builds variant 1, with first holding state, second holding model and third holding
     * controller; onUploadSingle becomes onAction.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        state: State<VideoSource>,
        model: SourceCompileViewModel,
        controller: SoftwareKeyboardController?,
        onUploadSingle: () -> Unit,
    ) : this(1, state, model, controller, onSelect, onUploadSingle)

    /**
     * The casts are unchecked, so each slot must hold the type its constructor put there, or
     * composition fails with a ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override operator fun invoke(scope: Any) {
        when (variant) {
            0 -> {
                val columnMode = first as ColumnMode
                AdaptiveContent(columnMode, second as List<SearchVideo>) {
                    // A new SearchVideoItemContent is built for each item and invoked at once with
                    // that item.
                    SearchVideoItemContent(columnMode, third as String, onSelect, onAction)(it as SearchVideo)
                }
            }
            else -> {
                val state = first as State<VideoSource>
                if (!state.value.sourceUrl.isBlank()) {
                    val sourceUrl = state.value.sourceUrl
                    if (sourceUrl.startsWith("http", true)
                        || sourceUrl.startsWith("https", true)) {
                        IconButton(
                            onClick = remember(onSelect, state) {
                                // Keying remember on onSelect and state keeps the same click
                                // callback across recompositions until one of them changes.
                                DeferredActionLambda(26, onSelect, state)::runAction
                            },
                            content = SourceCompileLambdas.bugReportIcon,
                        )
                    }
                }

                // The save button is always shown, whatever the source URL is.
                IconButton(
                    onClick = UiActions(
                        second as SourceCompileViewModel,
                        onAction,
                        third as SoftwareKeyboardController?,
                    ),
                    content = SourceCompileLambdas.saveIcon,
                )
            }
        }
    }

}
