/*
 * Holds eight Compose lambda instances as static finals, built once at class initialization and
 * shared by every caller; each wraps one block from SourceComposableLambdas.
 */
package app.ui.source;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Abstract with only static fields, so it cannot be instantiated directly; code reads the lambdas
 * straight from the class.
 */
public abstract class ScreenComposables {
    /**
     * Each call passes a fixed key first, which the Compose runtime keeps with the lambda, and
     * false as the tracked flag.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(894634237, false, SourceComposableLambdas.pageFilterIconLambda);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-707554700, false, SourceComposableLambdas.pageMoreIconLambda);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1085365209, false, SourceComposableLambdas.pageAddSourceLambda);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-935624368, false, SourceComposableLambdas.pageLocalImportLambda);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1166887087, false, SourceComposableLambdas.pageNetImportLambda);
    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(-1398149806, false, SourceComposableLambdas.pageScanImportLambda);
    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(-1881578380, false, SourceComposableLambdas.pageExportLambda);
    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(-1629412525, false, SourceComposableLambdas.pageManageGroupLambda);

}
