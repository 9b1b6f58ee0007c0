/*
 * Keeps one set of PlayToggleButton arguments so that a recomposition can draw the button again
 * with them.
 */
package app.player.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Calls PlayToggleButton again with the same arguments when its scope is recomposed.
 */
class PlayToggleButtonUpdater(
		val modifier: Modifier,
		val animated: Boolean,
		val visible: Boolean,
		val playbackState: Int,
		val onClick: () -> Unit,
		val _changed: Int,
		val _default: Int,
) : (Composer, Int) -> Unit {

		/**
		 * The lambda captures the constructor fields once, so every later invoke replays these
		 * same values.
		 */
		private val content: @Composable () -> Unit = {
				PlayToggleButton(
						modifier,
						animated,
						visible,
						playbackState,
						onClick,
				)
		}

		/**
		 * The composer and flags are passed through unchanged to the captured content.
		 */
		override fun invoke(composer: Composer, changedFlags: Int) {
				@Suppress("UNCHECKED_CAST")
				(content as (Composer, Int) -> Unit)(composer, changedFlags)
		}
}
