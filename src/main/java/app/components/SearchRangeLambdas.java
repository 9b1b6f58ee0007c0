/*
 * Holds one ComposableLambda, created untracked when the class loads, that wraps
 * ComposeSingletonLambda.SEARCH_RANGE_CLOSE_ICON so every caller reuses it.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchRangeLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(-635542306, false, ComposeSingletonLambda.SEARCH_RANGE_CLOSE_ICON);
}
