/*
 * Draws a bottom sheet's panel: a shadowed, full-width column with only its top corners rounded. A
 * title row holds the title, optional extra content and a close button, and the caller's body
 * content goes below it. invoke is an extension on AnimatedVisibilityScope, so it can only be
 * called from inside AnimatedVisibility content. While the panel is in composition, a
 * DisposableEffect holds an OnDisposeLambda that resets the shared drag offset to 0 when the panel
 * leaves.
 */
package app.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Close
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.android.ienjoy.app.theme.AppTheme

class SheetContentLambda(
    val modifier: Modifier,
    val dragOffset: MutableFloatState,
    val bodyContent: @Composable ColumnScope.() -> Unit,
    val title: String,
    val extraContent: (@Composable () -> Unit)?,
    val onClose: () -> Unit
) {
    // 实现 invoke 方法，使其可以像函数一样调用
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // The key is the constant null, so the effect never restarts on recomposition and runs its
        // dispose step only when the panel leaves composition. remember keeps one lambda instance
        // for that whole time.
        DisposableEffect(null, remember { OnDisposeLambda(dragOffset) })
        // shadow is applied before background, so the shadow follows the rectangular bounds, not
        // the rounded top corners.
        Column(
            modifier = modifier
                .shadow(5.dp)
                .navigationBarsPadding()
                .fillMaxWidth()
                .background(
                    AppTheme.colors.surface, RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 抽屉的标题
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .bottomBorder(1.dp, AppTheme.colors.outlineVariant),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) lets the title fill all the width left over, which pushes
                // extraContent and the close button to the row's end.
                Text(
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    text = title,
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.titleLarge,
                )
                // When extraContent is null, nothing is drawn and the close button sits right
                // after the title.
                extraContent?.invoke()
                // Tapping calls onClose directly; the panel does not hide itself.
                IconButton(
                    modifier = Modifier.padding(2.dp),
                    onClick = onClose
                ) {
                    Image(
                        imageVector = Icons.Sharp.Close,
                        colorFilter = ColorFilter.tint(AppTheme.colors.outline),
                        contentDescription = "关闭",
                        modifier = Modifier.size(24.dp)
                    )
                }
            }
            // The Column's ColumnScope is passed as receiver, so the body's children stack below
            // the title row.
            bodyContent.invoke(this)
        }
    }
}
