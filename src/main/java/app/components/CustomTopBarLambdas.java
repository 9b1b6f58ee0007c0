/*
 * Holds one ComposableLambda, created untracked when the class loads, that wraps
 * ComposeSingletonLambda.CUSTOM_TOP_BAR_BACK_ICON so every caller reuses it.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class CustomTopBarLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(-1043963021, false, ComposeSingletonLambda.CUSTOM_TOP_BAR_BACK_ICON);
}
