/*
 * Holds two composable lambdas that are built once when the class loads, with fixed keys and
 * tracking off. They wrap the search icon and top icon content from MoviesPageSingletons.
 */
package app.home.paging;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class MoviesComposableSingletons {
    public static final ComposableLambda filterLambda = ComposableLambdaKt.composableLambdaInstance(
            1553841768, false, MoviesPageSingletons.INSTANCE.getSearchIcon());
    public static final ComposableLambda emptyStateLambda = ComposableLambdaKt.composableLambdaInstance(
            -1764429247, false, MoviesPageSingletons.INSTANCE.getTopIcon());
}
