/*
 * Draws a 50 dp bar below the status bar, laying out an optional back button, an optional title
 * and optional trailing actions left to right in one Row. The back icon comes from
 * ComposeSingletonLambda, and DeferredComposableCall kind 0 replays this function with captured
 * arguments.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.android.ienjoy.app.theme.AppTheme

@Composable
fun CustomTopBar(
    title: String? = null,
    showBack: Boolean = false,
    onBack: (() -> Unit)? = null,
    actions: (@Composable RowScope.() -> Unit)? = null
) {
    // Background precedes statusBarsPadding, so the surface colour also fills the status bar area,
    // and the 50 dp height is measured below that inset; start padding shrinks to 2 dp when a back
    // button is shown.
    Row(
        modifier = Modifier
            .background(AppTheme.colors.surface)
            .fillMaxWidth()
            .statusBarsPadding()
            .height(50.dp)
            .padding(start = if (showBack) 2.dp else 16.dp, end =2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBack) {
            // With showBack true but onBack null, the button still shows and a click does nothing.
            IconButton(onClick = { onBack?.invoke() }) {
                ComposeSingletonLambda.CUSTOM_TOP_BAR_BACK_ICON.invoke()
            }
        }

        title?.let {
            // Weight with fill false lets the title use at most the leftover width without
            // stretching, so actions sit right after it.
            Text(
                text = it,
                modifier = Modifier.weight(1f,false),
                color = AppTheme.colors.onSurface,
                fontSize = 20.sp,
                fontWeight = FontWeight.W600,
            )
        }
        // Runs in this RowScope, so actions can use Row modifiers.
        actions?.invoke(this)
    }
}
