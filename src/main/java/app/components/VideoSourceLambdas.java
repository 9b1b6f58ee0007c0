package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Shared back-icon lambda, created once and reused on every composition.
 */
public abstract class VideoSourceLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(1769952686, false, ComposeSingletonLambda.VIDEO_SOURCE_BACK_ICON);
}
