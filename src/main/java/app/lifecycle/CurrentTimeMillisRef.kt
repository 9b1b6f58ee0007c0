/*
 * Supplies the current wall-clock time in milliseconds as a reusable function object.
 */
package app.lifecycle

internal object CurrentTimeMillisRef : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
