/*
 * Handles the player's pointer gestures through one event callback over local variables:
 * horizontal drags scrub playback, and vertical drags set brightness on the left half and volume
 * on the right. Each drag start records baselines and later moves accumulate against them. Seeks
 * are debounced by relaunching a delayed job on the constructor's coroutine scope.
 */
package app.player.ui

import android.content.Context
import android.media.AudioManager
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import com.android.ienjoy.app.player.DraggingProgress
import com.android.ienjoy.app.player.VideoPlayerState
import com.android.ienjoy.app.player.copy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.math.abs

class PointerGestureHandler (
    private val enabled: Boolean,
    private val controller: VideoPlayerController,
    private val coroutineScope: CoroutineScope,
    private val state: State<VideoPlayerState>
) {
    suspend fun handle(pointerScope: PointerInputScope) {
        // 总时长
        var duration = 0L
        // 当前位置
        var startPosition = 0L
        // 当前拖动
        var dragOffset = Offset.Zero
        // 拖动进度
        var seekDelta = 0f
        // 亮度
        var secondaryValue = 0f
        // 音量
        var tertiaryValue = 0f
        // 协程任务
        var seekJob: Job? = null

        // Returns only when the gesture lambda and any coroutines launched on this receiver
        // finish; the seek jobs are not its children.
        kotlinx.coroutines.coroutineScope {
            PointerGestureLambda(
                pointerScope,
                null,
                { it: Any? ->
                    when (it) {
                        is OnHorizontalDragStart -> {
                            // The baselines are read once here, so every later move is measured
                            // from where the drag began.
                            controller.setBuffering(true)
                            controller.showControls()
                            // 当前位置
                            startPosition = state.value.currentPosition
                            // 总时长
                            duration = state.value.duration
                            // 当前拖动
                            dragOffset = Offset.Zero
                            // 拖动进度
                            controller.setDraggingProgress(null)
                        }

                        is OnHorizontalDragEnd -> {
                            controller.setBuffering(false)
                            // 当前拖动
                            dragOffset = Offset.Zero
                            // 拖动进度
                            controller.setDraggingProgress(null)
                        }

                        is OnHorizontalDrag -> {
                            // 取消协程任务
                            seekJob?.cancel()
                            // 当前拖动
                            dragOffset += Offset(it.dragAmount, 0f)
                            // 拖动进度
                            seekDelta = if (duration <= 60000L) {
                                // 如果总时长小于等于60秒，整个宽度对应总时长
                                duration * dragOffset.x / pointerScope.size.width
                            } else {
                                // 如果总时长大于1分钟，无论总时长多大，都按照快进/快退 10分钟计算拖动进度
                                ((10 * 60 * 1000) * dragOffset.x) / pointerScope.size.width
                            }
                            // dragOffset holds the total drag. Example: duration 30,000 ms, width
                            // 1,000 px and 250 px to the right give 7,500 ms; from 25,000 ms that
                            // is 32,500, clamped to 30,000. Over 60 s the width spans 600,000 ms
                            // instead.
                            val newP = (startPosition + seekDelta).coerceIn(0f, duration.toFloat())
                            // Deriving the delta from the clamped position makes the preview show
                            // the real jump, 5,000 ms in the example rather than 7,500.
                            seekDelta = newP - startPosition
                            controller.setDraggingProgress(DraggingProgress(newP, seekDelta))
                            val seek = newP
                            // 协程执行seek任务
                            seekJob = coroutineScope.launch {
                                // Each move cancels the previous job first and drag end does not,
                                // so a seek happens once moves stop for 200 ms or the drag ends.
                                SeekAfterDelay(controller, seek).run()
                            }
                        }

                        is OnVerticalDragStart -> {
                            // The side is chosen once per drag by comparing the start x with half
                            // the width, and it is kept in state, where each OnVerticalDrag reads
                            // it.
                            controller.stateFlow.update { s ->
                                s.copy(isVerticalLeft = Offset(it.offset).x < pointerScope.size.width / 2)
                            }
                            controller.setControlsVisible(true)
                            secondaryValue = state.value.brightness
                            tertiaryValue = state.value.volume
                        }

                        is OnVerticalDragEnd -> {
                            controller.setControlsVisible(false)
                        }

                        is OnVerticalDrag -> {
                            // Delta is the move as a fraction of the height: downward (positive)
                            // moves lower the value and upward moves raise it, e.g. −100 px on a
                            // 2,000 px area adds 0.05.
                            val delta = it.dragAmount / pointerScope.size.height
                            if (state.value.isVerticalLeft) {
                                // 调节亮度
                                secondaryValue =
                                    if (it.dragAmount > 0) secondaryValue - abs(delta) else secondaryValue + abs(delta)
                                // Clamping the accumulator itself stops overshoot from building
                                // up, so reversing at a limit changes the value at once.
                                val coercedSecondaryValue = secondaryValue.coerceIn(0f, 1f)
                                secondaryValue = coercedSecondaryValue
                                if (secondaryValue != state.value.brightness) {
                                    controller.setScreenBrightness(secondaryValue)
                                }
                            } else {
                                // 调节音量
                                tertiaryValue =
                                    if (it.dragAmount > 0) tertiaryValue - abs(delta) else tertiaryValue + abs(delta)
                                val coercedTertiaryValue = tertiaryValue.coerceIn(0f, 1f)
                                tertiaryValue = coercedTertiaryValue
                                if (tertiaryValue != state.value.volume) {
                                    val streamType = AudioManager.STREAM_MUSIC
                                    val audioManager =
                                        controller.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                    val maxVolume = audioManager.getStreamMaxVolume(streamType)
                                    // The 0–1 fraction is scaled to the stream's volume steps and
                                    // truncated, e.g. 0.5 of 15 steps gives 7.
                                    val mappedVolume = (maxVolume * tertiaryValue).toInt()
                                    val coercedMappedVolume = mappedVolume.coerceIn(0, maxVolume)
                                    controller.player.setDeviceVolume(
                                        coercedMappedVolume, 0
                                    )
                                    // The unrounded fraction is stored, so the next drag starts
                                    // from it rather than from the step index.
                                    controller.stateFlow.update { s -> s.copy(volume = tertiaryValue) }
                                }
                            }
                        }

                        else -> {}
                    }
                },
                enabled
            ).invoke(this, null)
        }
    }
}
