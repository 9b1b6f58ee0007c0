/*
 * Holds two static ComposableLambda instances, each created untracked once when the class loads.
 * They wrap ComposeSingletonLambda.HOME_TOP_BAR_FILTER_ICON and HOME_TOP_BAR_SEARCH_ICON, so
 * callers share them instead of building new ones.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeTopBarLambdas {
    public static final ComposableLambda firstLambda =
        ComposableLambdaKt.composableLambdaInstance(508105987, false, ComposeSingletonLambda.HOME_TOP_BAR_FILTER_ICON);
    public static final ComposableLambda secondLambda =
        ComposableLambdaKt.composableLambdaInstance(-877104134, false, ComposeSingletonLambda.HOME_TOP_BAR_SEARCH_ICON);
}
