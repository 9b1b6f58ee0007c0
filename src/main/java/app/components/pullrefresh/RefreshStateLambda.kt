package app.components.pullrefresh

import app.event.OffEvent
import app.event.OnEvent

/**
 * Kind 0 returns a Boolean that is true when flag is set or the indicator offset passes 0.5. Other
 * kinds send OnEvent or OffEvent to target and return Unit.
 */
class RefreshStateLambda (private val kind: Int, private val target: Any, private val flag: Boolean) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> flag || (target as RefreshState).offset.floatValue > 0.5f
            else -> {
                if (flag) {
                    (target as (Any) -> Unit).invoke(OnEvent)
                } else {
                    (target as (Any) -> Unit).invoke(OffEvent)
                }
            }
        }
    }

}
