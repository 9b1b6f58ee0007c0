/*
 * Holds the arguments for drawing a painter through SubcomposeAsyncImageContent and makes that
 * call on the stored scope when invoked during composition.
 */
package app.imageui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

/**
 * The scope is fixed at construction, so an instance only draws through the
 * SubcomposeAsyncImageScope it was built with.
 */
internal class SubcomposeAsyncImageContentCall(
    private val scope: SubcomposeAsyncImageScope,
    private val modifier: Modifier,
    private val painter: Painter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
) {
    @Composable
    @Suppress("NOTHING_TO_INLINE")
    operator fun invoke() {
        // Called as an extension on the stored scope, which supplies the receiver that
        // SubcomposeAsyncImageContent requires.
        scope.SubcomposeAsyncImageContent(
            modifier = modifier,
            painter = painter,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )
    }
}
