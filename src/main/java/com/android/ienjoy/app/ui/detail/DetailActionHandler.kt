/*
 * Turns a no-argument click into a DetailViewModel event chosen by kind. Kind 0 hides the player
 * and passes the current position and duration. Kind 1 searches for the video name, and any other
 * kind toggles the favorite.
 */
package com.android.ienjoy.app.ui.detail

import androidx.compose.runtime.State
import com.android.ienjoy.app.player.VideoPlayerState
import app.ui.detail.AddFavorite
import app.ui.detail.DetailState
import app.ui.detail.HidePlayerVisible
import app.ui.detail.RemoveFavorite
import app.ui.detail.SearchButtonOnClick

class DetailActionHandler(
    private val kind: Int,
    private val model: DetailViewModel,
    private val state: State<*>,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 requires state to hold a VideoPlayerState, while the other kinds read a
            // DetailState; a mismatch throws at the cast.
            0 -> {
                val p = state.value as VideoPlayerState
                model.handleEvent(HidePlayerVisible(p.currentPosition, p.duration))
            }

            1 -> {
                model.handleEvent(
                    SearchButtonOnClick(
                        (state.value as DetailState).video.name
                    )
                )
            }

            else -> {
                if ((state.value as DetailState).isFavorite) {
                    model.handleEvent(RemoveFavorite())
                } else {
                    model.handleEvent(AddFavorite())
                }
            }
        }
    }
}
