/*
 * Converts a Number to Int. A null or non-numeric value throws, and fractions truncate toward
 * zero, so 2.9 gives 2.
 */
package app.home.jobs

object ToIntConverter : (Any?) -> Int {
    override fun invoke(receiver: Any?): Int {
        return (receiver as Number).toInt()
    }
}
