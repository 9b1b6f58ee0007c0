/*
 * Runs the content lambda of a subcomposed async image inside a box with constraints. On invoke it
 * passes the box's constraints to the size resolver, wraps the box scope with the painter and
 * drawing settings into a scope object, then calls the stored content with the current composer
 * and a masked copy of the changed flags.
 */
package app.imageui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImagePainter
import coil.compose.ConstraintsSizeResolver
import coil.compose.SubcomposeAsyncImageScope

internal class SubcomposeImageContent(
    private val sizeResolver: ConstraintsSizeResolver,
    private val content: (SubcomposeAsyncImageScope, Composer, Int) -> Unit,
    private val painter: AsyncImagePainter,
    private val contentDescription: String?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val changedFlags: Int,
) {

    /**
     * With changedFlags 0b11010110 the content receives 0b01010000, since the mask keeps only bits
     * 4 to 6.
     */
    @Composable
    @Suppress("NOTHING_TO_INLINE")
    operator fun invoke(boxScope: BoxWithConstraintsScope) {
        // Done before content is called, so size resolution sees this box's current constraints.
        sizeResolver.setConstraints(boxScope.constraints)

        val scope = ImportUriWithFlagEvent(
            scope = boxScope,
            painter = painter,
            contentDescription = contentDescription,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
        )

        // Only the flag bits that belong to the content lambda are passed on.
        content(scope, currentComposer, changedFlags and 0b01110000)
    }
}
