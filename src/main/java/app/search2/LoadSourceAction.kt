package app.search2

import com.android.ienjoy.app.data.getAppDb
import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel
import kotlinx.coroutines.CoroutineScope

internal class LoadSourceAction(
    private val model: SourceCompileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is loaded when no URL was requested or no stored source matches it; the model
        // keeps its previous state.
        val sourceUrl = model.requestedSourceUrl ?: return
        val source =
            getAppDb().getSourceDao().getSourceByUrl(sourceUrl) ?: return
        // Storing the URL lets a later save recognise this source and update it in place.
        model.currentSourceUrl = source.sourceUrl
        model.sourceState.update(source)
        model.findRuleState.update(source.findRule)
        model.searchRuleState.update(source.searchRule)
        model.detailRuleState.update(source.detailRule)
        model.playListRuleState.update(source.playListRule)
        model.playRuleState.update(source.playRule)
    }
}
