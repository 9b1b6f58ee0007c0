/*
 * Adapts view model updates into a plain callback: kind 0 wraps the value in IsEnable, 1 in
 * IsFind, and any other kind passes it on as a SearchKey; a wrong type throws ClassCastException.
 */
package app.search2

import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel

class SourceCompileToggleHandler(
    private val model: SourceCompileViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> model.updateField(IsEnable(p1 as Boolean))
            1 -> model.updateField(IsFind(p1 as Boolean))
            else -> model.updateField(p1 as SearchKey)
        }
    }
}
