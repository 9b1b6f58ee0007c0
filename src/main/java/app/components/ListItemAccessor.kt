/*
 * Applies the delegate to the list element at the given index.
 */
package app.components

internal class ListItemAccessor(
    private val delegate: (Any?) -> Any?,
    private val list: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = delegate(list[index])
}
