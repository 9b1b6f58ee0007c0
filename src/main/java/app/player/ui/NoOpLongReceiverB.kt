package app.player.ui

/**
 * Converts a numeric argument to Long and drops the result, and a non-number throws.
 */
object NoOpLongReceiverB : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Number).toLong()
    }
}
