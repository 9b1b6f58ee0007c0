/*
 * Draws the tab row's indicator under the tab chosen by tabIndex, using the theme's primary color.
 */
package app.search2

import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import com.android.ienjoy.app.theme.AppTheme

internal class TabIndicatorContent(
    private val tabIndex: MutableIntState,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        // Reading tabIndex here moves the indicator on each change; the index must lie within
        // tabPositions, or the list lookup throws.
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[tabIndex.intValue]) },
            color = AppTheme.colors.primary,
        )
    }
}
