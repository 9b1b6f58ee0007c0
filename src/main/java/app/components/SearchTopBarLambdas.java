/*
 * Holds three static ComposableLambda instances, each created untracked once when the class loads.
 * They wrap ComposeSingletonLambda.SEARCH_TOP_BAR_BACK_ICON, SEARCH_TOP_BAR_CLOSE_ICON and
 * SEARCH_TOP_BAR_SEARCH_ICON, so callers share them rather than allocating per composition.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchTopBarLambdas {
    public static final ComposableLambda firstLambda =
        ComposableLambdaKt.composableLambdaInstance(-1266957134, false, ComposeSingletonLambda.SEARCH_TOP_BAR_BACK_ICON);
    public static final ComposableLambda secondLambda =
        ComposableLambdaKt.composableLambdaInstance(831258061, false, ComposeSingletonLambda.SEARCH_TOP_BAR_CLOSE_ICON);
    public static final ComposableLambda thirdLambda =
        ComposableLambdaKt.composableLambdaInstance(1676829704, false, ComposeSingletonLambda.SEARCH_TOP_BAR_SEARCH_ICON);
}
