/*
 * Menu callback that sends ChangeDialogOpen to the view model when kind is 0, and
 * ChangeSourceTipsDialog otherwise.
 */
package app.favorite

import com.android.ienjoy.app.ui.favorite.FavoriteViewModel

class FavoriteMenuAction(
    private val model: FavoriteViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.onEvent(ChangeDialogOpen())
            else -> model.onEvent(ChangeSourceTipsDialog())
        }
    }
}
