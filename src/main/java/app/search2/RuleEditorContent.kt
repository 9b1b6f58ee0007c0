/*
 * Holds one source and its five rule objects and, when invoked as a composable, shows them in a
 * TabPager. Every edit from the pager goes to onEvent unchanged.
 */
package app.search2

import androidx.compose.runtime.Composable
import com.android.ienjoy.app.data.entities.VideoSource
import com.android.ienjoy.app.data.entities.rule.DetailRule
import com.android.ienjoy.app.data.entities.rule.FindRule
import com.android.ienjoy.app.data.entities.rule.PlayListRule
import com.android.ienjoy.app.data.entities.rule.PlayRule
import com.android.ienjoy.app.data.entities.rule.SearchRule

/**
 * The fields are fixed vals, so showing different rules needs a new instance.
 */
internal class RuleEditorContent(
    private val source: VideoSource,
    private val searchRule: SearchRule,
    private val findRule: FindRule,
    private val detailRule: DetailRule,
    private val playListRule: PlayListRule,
    private val playRule: PlayRule,
    private val onEvent: (Any) -> Unit
) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // Events arrive as Any, so whatever receives onEvent must check the event type itself.
        TabPager(
            source = source,
            searchRule = searchRule,
            findRule = findRule,
            detailRule = detailRule,
            playListRule = playListRule,
            playRule = playRule,
            onValueChange = onEvent
        )
    }
}
