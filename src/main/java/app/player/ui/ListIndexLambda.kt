/*
 * Content-type function for lazy list or grid items.
 */
package app.player.ui

class ListIndexLambda(private val items: List<Any?>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Reads the element, which throws IndexOutOfBoundsException for an index outside the list,
        // then returns null, so every item shares one content type.
        items[index]
        return null
    }
}
