package app.navigation

import androidx.compose.runtime.MutableIntState

/** Click action that hands a fixed index to a callback or stores it in a state. */
class SelectIndexAction : () -> Unit {
    /**
     * 0 means target holds an (Int) -> Unit callback; 1 means a MutableIntState. Only the
     * constructors set it.
     */
    private var mode = 0
    private var value = 0
    private lateinit var target: Any

    constructor(onSelected: (Int) -> Unit, value: Int) {
        this.value = value
        target = onSelected
    }

    constructor(state: MutableIntState, value: Int) {
        mode = 1
        this.value = value
        target = state
    }

    /**
     * Each click delivers the same fixed value.
     */
    override operator fun invoke() {
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            val onSelected = target as (Int) -> Unit
            onSelected(value)
        } else {
            (target as MutableIntState).intValue = value
        }
    }
}
