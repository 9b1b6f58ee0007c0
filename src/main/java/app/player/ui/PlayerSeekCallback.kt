/*
 * A single callback class for player controls, with behaviour chosen by the mode fixed at
 * construction. The untyped entry point casts its value to Number. It handles seeking itself and
 * hands every other mode to the Float overload as a Float. That overload switches on mode again
 * and either writes a skip marker into the controller's state flow or changes the playback speed.
 */
package app.player.ui

import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.player.copy
import java.util.concurrent.TimeUnit

class PlayerSeekCallback(
    @JvmField val owner: VideoPlayerController,
    @JvmField val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 takes the value as milliseconds already. Modes 1 and 2 take seconds.
                // (Modes 1 and 2 set skip start and end; any other mode takes a playback speed.)
                val positionMs = (value as Number).toLong()
                owner.player.seekTo(positionMs)
            }
            // Both branches forward the same way, and the Float overload tells the modes apart.
            1 -> this.invoke((value as Number).toFloat())
            else -> this.invoke((value as Number).toFloat())
        }
    }

    operator fun invoke(seconds: Float) {
        // Fractional seconds are cut off before conversion, so 12.7 becomes 12000 ms.
        val positionMs = TimeUnit.SECONDS.toMillis(seconds.toLong())
        when (mode) {
            1 -> {
                val stateFlowValue = owner.stateFlow
                // The loop reads the state, builds a copy and retries if another writer changed
                // the value in between, so changes to other fields are not lost.
                while (true) {
                    val current = stateFlowValue.value
                    val next = current.copy(videoSkipStart = positionMs)
                    if (stateFlowValue.compareAndSet(current, next)) return
                }
            }
            2 -> {
                val stateFlowValue = owner.stateFlow
                while (true) {
                    val current = stateFlowValue.value
                    val next = current.copy(videoSkipEnd = positionMs)
                    if (stateFlowValue.compareAndSet(current, next)) return
                }
            }
            else -> owner.setPlaybackSpeed(seconds)
        }
    }
}
