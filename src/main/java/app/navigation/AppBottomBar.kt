/*
 * Draws a 60 dp bottom navigation row with one equal-width tab for each entry in navItems. Which
 * tab is highlighted depends only on the caller's selectedIndex. A tap reports that tab's list
 * index through onSelectedChanged and changes nothing itself, so the caller must pass the new
 * index back as selectedIndex before the highlight moves. TabItem chooses the selected or
 * unselected theme color and applies it to both the icon and the label.
 */
package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.ripple
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.ienjoy.app.theme.AppTheme
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.NavBarItem
import androidx.compose.material.ripple.rememberRipple

/**
 * The list order sets the indices reported to onSelectedChanged: home is 0, find is 1 and mine is
 * 2, so reordering entries changes what each index means to callers.
 */
val navItems = listOf(
    NavBarItem(R.drawable.ic_home, R.string.home_title),
    NavBarItem(R.drawable.ic_explore, R.string.find_title),
    NavBarItem(R.drawable.ic_person, R.string.mine_title),
)

@Composable
fun AppBottomBar(
    selectedIndex: Int,
    onSelectedChanged: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .shadow(3.dp)
            .fillMaxWidth()
            .height(60.dp)
            .background(AppTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        navItems.forEachIndexed { index, navItem ->
            val iconId = navItem.iconId
            val nextText = navItem.nameId

            // Each tab keeps its own interaction source across recompositions because navItems has
            // a fixed order, so pressing one tab never ripples another.
            val interactionSource = remember { MutableInteractionSource() }
            // weight(1f) gives each of the three tabs a third of the width. The click action is
            // remembered with the callback and index as keys, so it is rebuilt only when one of
            // them changes. Tapping the second tab calls onSelectedChanged(1).
            TabItem(
                iconId = iconId,
                nameId = nextText,
                selected = selectedIndex == index,
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = ripple(color = AppTheme.colors.selected),
                        onClick = remember(onSelectedChanged, index) { SelectIndexAction(onSelectedChanged, index) },
                    )
            )
        }
    }
}

@Composable
fun TabItem(
    iconId: Int,
    nameId: Int,
    selected: Boolean,
    modifier: Modifier = Modifier,
) {
    val color = if(selected) AppTheme.colors.selected else AppTheme.colors.unselected
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Icon(
            painter = painterResource(iconId),
            contentDescription = stringResource(nameId),
            tint = color
        )
        // The label shows the same string that serves as the icon's content description.
        Text(text = stringResource(nameId), color = color, fontSize = 12.sp)
    }
}
