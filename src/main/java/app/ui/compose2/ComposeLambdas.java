/*
 * Holds one composable lambda, created when the class loads, that wraps the search top bar close
 * icon content.
 */
package app.ui.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.components.ComposeSingletonLambda;

public abstract class ComposeLambdas {
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-51188355, false, ComposeSingletonLambda.SEARCH_TOP_BAR_CLOSE_ICON);
}
