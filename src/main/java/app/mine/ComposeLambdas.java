/*
 * Holds one Compose lambda, created once when the class loads, that wraps
 * ThemeLabelLambda.INSTANCE under a fixed key.
 */
package app.mine;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposeLambdas {
  public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(1771349729, false, ThemeLabelLambda.INSTANCE);
}
