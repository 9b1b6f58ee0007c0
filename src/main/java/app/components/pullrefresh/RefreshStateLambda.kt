package app.components.pullrefresh

import androidx.compose.ui.state.ToggleableState

/**
 * Kind 0 returns a Boolean that is true when flag is set or position passes 0.5. Other kinds send
 * ToggleableState.On or Off to target and return Unit.
 */
class RefreshStateLambda (private val kind: Int, private val target: Any, private val flag: Boolean) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> flag || (target as RefreshState).offset.floatValue > 0.5f
            else -> {
                if (flag) {
                    (target as (Any) -> Unit).invoke(ToggleableState.On)
                } else {
                    (target as (Any) -> Unit).invoke(ToggleableState.Off)
                }
            }
        }
    }

}
