/*
 * Holds one composable lambda, built once at class initialization around
 * SourceComposables.sourceLambda, with a fixed key and tracking turned off.
 */
package app.home.jobs;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class HomeComposables {
    public static final ComposableLambda composeLambda =
            ComposableLambdaKt.composableLambdaInstance(-1120446749, false, SourceComposables.sourceLambda);
}
