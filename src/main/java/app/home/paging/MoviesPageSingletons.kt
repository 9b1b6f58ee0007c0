/*
 * Keeps the page's icon lambdas and an index function as single instances, so they are created
 * once rather than on every recomposition.
 */
package app.home.paging

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.android.ienjoy.app.R
import com.android.ienjoy.app.data.model.Classify
import com.android.ienjoy.app.theme.AppTheme

/**
 * Shared lambdas of the movies page.
 */
internal object MoviesPageSingletons {
    /**
     * Tinted with onSurfaceVariant and labelled with the search title string for accessibility.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = stringResource(R.string.search_title),
            tint = AppTheme.colors.onSurfaceVariant
        )
    }
    /**
     * It has a null content description, so accessibility services skip it, and it keeps the
     * default icon tint.
     */
    val topIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_vertical_align_top),
            contentDescription = null
        )
    }
    /**
     * Returns the index unchanged and ignores the Classify.
     */
    @Suppress("UNUSED_PARAMETER")
    val passthrough: (Int, Classify) -> Int = { i, _ -> i }
}
