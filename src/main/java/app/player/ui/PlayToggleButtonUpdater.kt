package app.player.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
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
		 * The incoming changedFlags is unused. The stored _changed, with its lowest bit set, goes
		 * through updateChangedFlags instead.
		 */
		override fun invoke(composer: Composer, changedFlags: Int) {
				PlayToggleButton(
						modifier,
						animated,
						visible,
						playbackState,
						onClick,
						composer,
						updateChangedFlags(_changed or 1),
						_default
				)
		}
}
