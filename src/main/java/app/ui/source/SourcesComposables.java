/*
 * Holds eight static Compose lambda instances, created once at class initialization and shared by
 * every caller, each wrapping a block from SourceComposableLambdas.
 */
package app.ui.source;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Declared abstract with only static members, so it cannot be instantiated directly; callers read
 * the fields from the class.
 */
public abstract class SourcesComposables {
    /**
     * The integer argument is the key stored with the lambda by the Compose runtime; false is the
     * tracked flag, matching every other instance in this class.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(450491374, false, SourceComposableLambdas.toolbarMoreIconLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(610360403, false, SourceComposableLambdas.toolbarAddGroupLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(174438090, false, SourceComposableLambdas.toolbarRemoveGroupLambda);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(89628619, false, SourceComposableLambdas.toolbarEnableSelectedLambda);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(4819148, false, SourceComposableLambdas.toolbarDisableSelectedLambda);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-79990323, false, SourceComposableLambdas.toolbarExportSelectedLambda);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-164799794, false, SourceComposableLambdas.toolbarCheckSelectedLambda);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-249609265, false, SourceComposableLambdas.toolbarShareSelectedLambda);

}
