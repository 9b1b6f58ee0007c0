package app.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
    /**
     * Created once at class load; the filter and delete icon lambdas are shared by all
     * compositions.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(826590565, false, SearchIconLambdas.Companion.getFilterIcon());
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(819684061, false, SearchIconLambdas.Companion.getDeleteIcon());
}
