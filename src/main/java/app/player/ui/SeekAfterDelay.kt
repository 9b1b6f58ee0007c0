package app.player.ui

import kotlinx.coroutines.delay

class SeekAfterDelay(private val controller: VideoPlayerController, private val position:Float) {

    suspend fun run() {
        // Cancelling the job during this wait drops the seek.
        delay(200L)
        // the job is cancelled on every drag update, so the seek only runs once the drag pauses
        controller.player.seekTo(position.toLong())
    }
}
