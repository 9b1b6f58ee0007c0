/*
 * Factory lambda chosen by kind. Kind 0, which the secondary constructor uses, builds a
 * VideoPlayerController with a fixed initial VideoPlayerState. Any other kind launches one of two
 * coroutines in scope and returns Unit.
 */
package app.player.ui

import android.content.Context
import app.contribute.ShowAlipayQrCoroutine
import app.contribute.ShowWxQrCoroutine
import com.android.ienjoy.app.player.VideoPlayerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VideoPlayerControllerProvider(
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int
) : () -> Any {
    constructor(context: Context, scope: CoroutineScope) : this(scope, context, 0)

    override fun invoke(): Any {
        if (kind == 0) return VideoPlayerController(
            context,
            scope,
            VideoPlayerState(
                false, false, true, false, 1L, 1L, 1L, Pair(1920, 1080), null, 1,
                1.0f, false, false, false, 0L, 0L, true, false, false, 0f, 0f, false
            )
        )
        launchTask()
        return Unit
    }

    private fun launchTask() {
        // Kind 1 launches the first coroutine; every other non-zero kind falls through to the
        // second.
        if (kind == 1) {
            scope.launch(block = ShowAlipayQrCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
        } else {
            scope.launch(block = ShowWxQrCoroutine(context, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
