/*
 * Shows a titled top bar that uses the given callback for back navigation. Below it is a lazy list
 * filled by AboutListContent with variant 1, which renders the bundled open_source.md as HTML.
 */
package app.about

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.CustomTopBar
import com.android.ienjoy.app.R

/**
 * 开源协议布局
 */
class LicenseColumn(
    private val context: Context, private val content: () -> Unit
) {
    @Composable
    fun ColumnScope.Show() {
        CustomTopBar(stringResource(R.string.open_source_license), true, content)
        LazyColumn(
            content = AboutListContent(context, 1)
        )
    }
}
