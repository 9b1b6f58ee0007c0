/*
 * Holds one static ComposableLambda, created untracked when the class loads, whose block is the
 * value of FavoriteToast.Companion.getAdded() at that moment.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.android.ienjoy.app.ui.detail.FavoriteToast;

public abstract class FavoriteToastActionLambdas {
    public static final ComposableLambda lambda =
        ComposableLambdaKt.composableLambdaInstance(658471598, false, FavoriteToast.Companion.getAdded());
}
