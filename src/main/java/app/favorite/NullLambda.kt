/*
 * A shared one-argument function that ignores its input and always returns null.
 */
package app.favorite

object NullLambda : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = null
}
