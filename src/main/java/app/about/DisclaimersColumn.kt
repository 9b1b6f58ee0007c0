/*
 * Shows a top bar whose back action runs the given callback, above a lazy list filled by
 * AboutListContent with variant 0, which is the disclaimer text.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import app.components.CustomTopBar

/**
 * 免责声明布局
 */
class DisclaimersColumn(
    private val context: Context, private val content: () -> Unit
) {
    @Composable
    fun ColumnScope.Show() {
        CustomTopBar(showBack = true, onBack = content)
        LazyColumn(
            content = AboutListContent(context, 0),
        )
    }
}
