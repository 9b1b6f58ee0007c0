/*
 * Holds six ComposableLambda instances that are built once when the class initialises and then
 * reused wherever they are referenced. Each one wraps content from IconLambda, TextButtonLambda or
 * PauseIconLambda under a fixed group key.
 */
package app.player.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerComposables {
    /**
     * The false argument creates the lambda without tracking, so the instance stays the same and
     * the key keeps its group identity across recompositions.
     */
    public static final ComposableLambda lambda0 = ComposableLambdaKt.composableLambdaInstance(-1457777941, false, IconLambda.LAMBDA0_CONTENT);
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1419234594, false, IconLambda.LAMBDA1_CONTENT);
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(1086384714, false, TextButtonLambda.LAMBDA2_CONTENT);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1239077057, false, TextButtonLambda.LAMBDA3_CONTENT);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(-776316177, false, TextButtonLambda.LAMBDA4_CONTENT);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(84608277, false, PauseIconLambda.LAMBDA5_CONTENT);
}
