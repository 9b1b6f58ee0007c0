/*
 * Stores the chosen theme index, then runs the callback after the write.
 */
package app.ui.compose2

import com.android.ienjoy.app.data.store.DataStoreUtils

suspend fun saveThemeAction(theme: Int, onThemeSaved: () -> Unit) {
    DataStoreUtils.putIntData("theme", theme)
    onThemeSaved()
}
