/*
 * Holds one static ComposableLambda, created untracked when the class loads, whose block is the
 * value of FavoriteToast.Companion.getRemoved() at that moment.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.android.ienjoy.app.ui.detail.FavoriteToast;

public abstract class FavoriteToastContentLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(1700178336, false, FavoriteToast.Companion.getRemoved());
}
