/*
 * Returns the integer it is given unchanged, an identity mapping.
 */
package app.ui.dashboard

private object PageIndexMapper : (Int) -> Int {
    override fun invoke(p1: Int): Int {
        return p1
    }
}
