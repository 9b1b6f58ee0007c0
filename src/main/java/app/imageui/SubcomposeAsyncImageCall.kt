/*
 * Captures every argument of a coil SubcomposeAsyncImage call in one object and replays them when
 * the object is invoked inside composition. Constructing it loads and draws nothing, and each
 * invoke makes the same call with the same arguments.
 */
package app.imageui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import coil.ImageLoader
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope

/**
 * Fields are read-only, so one instance always describes the same image request; a different model
 * or modifier needs a new instance.
 */
internal class SubcomposeAsyncImageCall(
    private val model: Any?,
    private val contentDescription: String?,
    private val imageLoader: ImageLoader,
    private val modifier: Modifier,
    private val placeholder: (AsyncImagePainter.State) -> AsyncImagePainter.State,
    private val error: ((AsyncImagePainter.State) -> Unit)?,
    private val alignment: Alignment,
    private val contentScale: ContentScale,
    private val alpha: Float,
    private val colorFilter: ColorFilter?,
    private val filterQuality: FilterQuality,
    private val content: @Composable SubcomposeAsyncImageScope.() -> Unit,
) {
    /**
     * Must be called from a composable context, because SubcomposeAsyncImage is itself composable.
     */
    @Composable
    @Suppress("NOTHING_TO_INLINE")
    operator fun invoke() {
        // Every stored argument is forwarded unchanged (placeholder is the state transform and
        // error the state callback), so changing a field here changes what gets drawn.
        SubcomposeAsyncImage(
            model = model,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = modifier,
            transform = placeholder,
            onState = error,
            alignment = alignment,
            contentScale = contentScale,
            alpha = alpha,
            colorFilter = colorFilter,
            filterQuality = filterQuality,
            content = content,
        )
    }
}
