/*
 * A shared callback that does nothing, used as a default click handler.
 */
package app.components

internal object EmptyLambda : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
