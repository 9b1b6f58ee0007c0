/*
 * Emits the localized remove-favorite or add-favorite success message to events. Because the
 * constructor is private, Removed and Added are the only two instances.
 */
package com.android.ienjoy.app.ui.detail

import com.android.ienjoy.app.IEnjoyApp
import com.android.ienjoy.app.R
import app.toast.events

class FavoriteToast private constructor(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> events.tryEmit(IEnjoyApp.instance.getString(R.string.remove_favorite_success))
            else -> events.tryEmit(IEnjoyApp.instance.getString(R.string.add_favorite_success))
        }
    }

    companion object {
        /** Removed favorite toast */
        val Removed: FavoriteToast = FavoriteToast(0)
        /** Added favorite toast */
        val Added: FavoriteToast = FavoriteToast(1)
    }
}
