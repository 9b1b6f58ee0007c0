/*
 * Maps an item to a key by mode: 2 doubles its integer value, 3 returns it as an Int, and any
 * other mode yields null.
 */
package app.components

internal class ItemKeyMapper(private val mode: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (mode) {
        // A non-Number item throws ClassCastException; the fraction is dropped before doubling, so
        // 7.9 becomes 7 and then 14.
        2 -> (item as Number).toInt() * 2
        3 -> (item as Number).toInt()
        else -> null
    }

    /**
     * Shared instances for modes 0 to 5; KEY_0, KEY_1, KEY_4 and KEY_5 always return null.
     */
    companion object {
        val KEY_0: (Any?) -> Any? = ItemKeyMapper(0)
        val KEY_1: (Any?) -> Any? = ItemKeyMapper(1)
        val KEY_2: (Any?) -> Any? = ItemKeyMapper(2)
        val KEY_3: (Any?) -> Any? = ItemKeyMapper(3)
        val KEY_4: (Any?) -> Any? = ItemKeyMapper(4)
        val KEY_5: (Any?) -> Any? = ItemKeyMapper(5)
    }
}
