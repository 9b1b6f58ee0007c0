/*
 * A shared function object that ignores its argument and returns null.
 */
package app.ui.source

internal class NullLambda : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return null
    }

    companion object {
        val instance: NullLambda = NullLambda()
    }
}
