@file:JvmName("AppColumnKt")

package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.android.ienjoy.app.theme.AppTheme

/**
 * Full-screen column of a page on the given background, the theme's background by default.
 */
@JvmName("AppColumn")
@Composable
fun AppColumn(
    backgroundColor: Color = AppTheme.colors.background,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(Modifier.fillMaxSize().background(backgroundColor), content = content)
}
