package app.search2

import app.source.debug.SetKeyword

/**
 * Wraps the given text in the event type selected by [kind] and passes it to [callback].
 */
internal class StringEventHandler(
    private val callback: (Any) -> Unit,
    private val kind: Int,
) : (String) -> Unit {
    /**
     * The text is passed on unchanged; only the wrapper type depends on kind.
     */
    override fun invoke(value: String) {
        // Kind is fixed at construction, so one handler always produces the same event type. For
        // example, kind 23 turns "abc" into SearchIntro("abc"). Kinds 4 and 19 are the source
        // debug input (SetKeyword); any other kind does nothing.
        when (kind) {
            4 -> callback(SetKeyword(value))
            19 -> callback(SetKeyword(value))
            23 -> callback(SearchIntro(value))
        }
    }
}
