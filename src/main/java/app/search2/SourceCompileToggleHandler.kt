package app.search2

import com.android.ienjoy.app.ui.source.compile.SourceCompileViewModel

class SourceCompileToggleHandler(
    private val model: SourceCompileViewModel,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(p1: Any) {
        // Any kind other than 0 or 1 means SearchKey. An argument of the wrong type throws
        // ClassCastException.
        when (kind) {
            0 -> model.onEvent(IsEnable(p1 as Boolean))
            1 -> model.onEvent(IsFind(p1 as Boolean))
            else -> model.onEvent(p1 as SearchKey)
        }
    }
}
