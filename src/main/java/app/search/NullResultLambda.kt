/*
 * A one-argument function that ignores its input and always returns null, whichever instance is
 * used.
 */
package app.search

class NullResultLambda(
    @Suppress("UNUSED_PARAMETER") variant: Int
) : (Any?) -> Any? {
    companion object {
        val NULL_INSTANCE = NullResultLambda(0)
        val NULL_INSTANCE_ALT = NullResultLambda(1)
    }

    override fun invoke(p1: Any?): Any? = null
}
