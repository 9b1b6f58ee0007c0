package app.search;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SearchComposables {
    /**
     * Created once at class load; the search and clear icon lambdas are shared by all
     * compositions.
     */
    public static final ComposableLambda firstLambda = ComposableLambdaKt.composableLambdaInstance(826590565, false, SearchIconLambdas.SEARCH_ICON);
    public static final ComposableLambda secondLambda = ComposableLambdaKt.composableLambdaInstance(819684061, false, SearchIconLambdas.CLEAR_ICON);
}
