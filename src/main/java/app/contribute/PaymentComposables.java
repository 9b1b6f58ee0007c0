/*
 * Holds two composable lambda instances, each created once when the class loads, wrapping the tip
 * title and tip text content so every composition shares them.
 */
package app.contribute;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PaymentComposables {
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(1859468899, false, ContributeTipLambdas.TIP_TITLE);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(1779052634, false, ContributeTipLambdas.TIP_TEXT);
}
