/*
 * Renders the filter box title as one centered line of text. As an extension on
 * AnimatedVisibilityScope, it can only be called inside animated visibility content, though its
 * body uses nothing from that scope.
 */
package app.home.paging

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

/**
 * Centered title row shown inside the filter box.
 */
@Composable
internal fun AnimatedVisibilityScope.FilterBoxContent(
    title: String,
) {
    // The surface color at 0.9 alpha leaves the background slightly see-through, while the title
    // keeps the theme's onSurface color.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.surface.copy(alpha = .9f))
            .padding(10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) { Text(text = title, color = AppTheme.colors.onSurface) }
}
