/*
 * Holds four Compose lambda instances, created once when the class initializes and shared by every
 * caller, each wrapping a block from SourceComposableLambdas.
 */
package app.ui.source;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DialogComposables {
    /**
     * The first argument is the key the Compose runtime keeps with the lambda, and false is passed
     * as the tracked flag.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2135442731, false, SourceComposableLambdas.itemEditLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-194142772, false, SourceComposableLambdas.itemSetTopLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-2136251827, false, SourceComposableLambdas.itemSetBottomLambda);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(216606414, false, SourceComposableLambdas.itemDeleteLambda);

}
