/*
 * Holds one composable lambda that is built once at class load and wraps the video list paging
 * item content, so the same instance is reused.
 */
package app.home.paging;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MoviesItemComposables {
    public static final ComposableLambda itemLambda = ComposableLambdaKt.composableLambdaInstance(
            -1416949488, false, VideoListPagingItemKt.getVideoListPagingItem());
}
