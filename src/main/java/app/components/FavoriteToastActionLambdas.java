package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Single toast-action lambda instance, built once at class load.
 */
public abstract class FavoriteToastActionLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(658471598, false, FavoriteToast.TOAST_ACTION);
}
