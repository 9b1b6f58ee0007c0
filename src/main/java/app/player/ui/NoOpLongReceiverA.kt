/*
 * Converts a numeric argument to Long and drops the result, and a non-number throws.
 */
package app.player.ui

object NoOpLongReceiverA : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Number).toLong()
    }
}
