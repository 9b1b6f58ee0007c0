/*
 * Draws the content slot of a Coil SubcomposeAsyncImage based on the painter's current load state.
 * It shows a progress spinner while loading and a no-picture drawable on error or empty. Once
 * loading succeeds, it draws the loaded image filled to size and scaled by the caller's
 * contentScale.
 */
package app.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope
import com.android.ienjoy.app.R

@Composable
fun SubcomposeAsyncImageScope.NetworkImageContent(
    contentScale: ContentScale
) {
    // Reading painter.state makes this content recompose as the load moves between states.
    when (painter.state) {
        is AsyncImagePainter.State.Loading -> {
            AppCircularProgressIndicator()
        }

        is AsyncImagePainter.State.Error, is AsyncImagePainter.State.Empty -> {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it.
            Icon(
                painter = painterResource(id = R.drawable.ic_nopic),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                tint = Color.Unspecified
            )
        }

        is AsyncImagePainter.State.Success -> {
            SubcomposeAsyncImageContent(
                modifier = Modifier.fillMaxSize(),
                contentScale = contentScale
            )
        }

        else -> {}
    }
}
