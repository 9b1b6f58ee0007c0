package app.ui.detail

import app.player.ui.VideoPlayerController
import com.android.ienjoy.app.player.copy
import kotlinx.coroutines.flow.update

/**
 * Hands the resolved play URL to the player: playback resumes at the saved position, or starts
 * after the intro, and the video's intro and outro lengths go to the player state. The previous
 * episode's next-episode message is dropped. The source is prepared now if the player view is
 * attached, otherwise as soon as it is.
 */
internal fun DetailFindCmdHandler(playerController: VideoPlayerController, uiState: DetailUiState) {
    val source = uiState.videoPlayerSource ?: return
    val video = uiState.video
    playerController.videoPlayerSource = source
    playerController.startPositionMs = if (video.durWatchPos > 0) video.durWatchPos else video.skipStart
    playerController.positionMessage?.cancel()
    playerController.positionMessage = null
    playerController.stateFlow.update {
        it.copy(currentPosition = playerController.startPositionMs, videoSkipStart = video.skipStart, videoSkipEnd = video.skipEnd)
    }
    if (playerController.playerView != null) {
        playerController.prepareMediaSource()
    } else {
        playerController.pendingFlag.set(true)
    }
}
