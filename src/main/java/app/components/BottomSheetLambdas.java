/*
 * Holds one ComposableLambda, created untracked when the class loads, that wraps
 * ComposeSingletonLambda.BOTTOM_SHEET_CLOSE_ICON so every caller reuses it.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class BottomSheetLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(-690412430, false, ComposeSingletonLambda.BOTTOM_SHEET_CLOSE_ICON);
}
