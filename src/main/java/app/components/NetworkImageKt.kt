@file:JvmName("NetworkImageKt")

package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.theme.AppTheme
import coil.compose.SubcomposeAsyncImage
import com.android.ienjoy.app.R

/**
 * Remote image drawn inside a centered box with the theme surface background and small-shape
 * corners.
 *
 * name is the image's content description. When it is omitted or null, a localized label is
 * used. When contentScale is omitted, it defaults to Crop.
 */
@Composable
fun NetworkImage(
    modifier: Modifier = Modifier,
    image: String?,
    name: String? = null,
    contentScale: ContentScale = ContentScale.Crop,
) {
    // Background and clip use the same small shape, so the image's corners line up with the
    // surface behind it.
    val clippedModifier = modifier
        .background(AppTheme.colors.surface, AppTheme.shapes.small)
        .clip(AppTheme.shapes.small)
    // Content is centered, and the child does not inherit the box's minimum size.
    Box(clippedModifier, contentAlignment = Alignment.Center) {
        // Only a null description falls back to the resource. An empty string is passed through
        // as given.
        val label = name ?: stringResource(R.string.network_image)
        SubcomposeAsyncImage(model = image, contentDescription = label) {
            NetworkImageContent(contentScale)
        }
    }
}
