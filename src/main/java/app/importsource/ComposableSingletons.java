/*
 * Holds two composable lambdas, created once when the class loads, that wrap the blocks from
 * getImportHelpIconLambda and getImportHelpSheetLambda, so every caller reuses the same instance.
 */
package app.importsource;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletons {
    public static final ComposableLambda mainLambda = ComposableLambdaKt.composableLambdaInstance(-830650778, false, ImportHelpIconLambdaKt.getImportHelpIconLambda());
    public static final ComposableLambda secondaryLambda = ComposableLambdaKt.composableLambdaInstance(951397999, false, ImportHelpSheetLambdaKt.getImportHelpSheetLambda());

}
