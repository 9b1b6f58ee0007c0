/*
 * Holds two composable lambda singletons, created once when the class loads. Each wraps a body
 * from FeedbackLambdas under a fixed key, with tracking turned off.
 */
package app.about;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class AboutLambdas {

    public static final ComposableLambda aboutScreenLambda6 = ComposableLambdaKt.composableLambdaInstance(869339294, false, FeedbackLambdas.qqGroupLambda);

    public static final ComposableLambda aboutPageTextLambda7 = ComposableLambdaKt.composableLambdaInstance(604942037, false, FeedbackLambdas.emailLambda);

}
