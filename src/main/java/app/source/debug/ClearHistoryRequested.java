package app.source.debug;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds composable lambdas built once as static singletons. lambda2 wraps the debug screen's help
 * content; its bottom sheet takes that content (FilterVisibilityChanged.content) unwrapped.
 */
public abstract class ClearHistoryRequested {
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-339122060, false, SourceComposables.content);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1685264038, false, FilterVisibilityChanged.content);
}
