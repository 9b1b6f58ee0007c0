/*
 * Holds two static ComposableLambda instances, each created untracked once when the class loads,
 * that wrap ComposeSingletonLambda.POPUP_DIALOG_EMPTY and POPUP_DIALOG_CLOSE_ICON for shared
 * reuse.
 */
package app.components;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PopupDialogLambdas {
    public static final ComposableLambda firstLambda =
        ComposableLambdaKt.composableLambdaInstance(-1444688387, false, ComposeSingletonLambda.POPUP_DIALOG_EMPTY);
    public static final ComposableLambda secondLambda =
        ComposableLambdaKt.composableLambdaInstance(497956522, false, ComposeSingletonLambda.POPUP_DIALOG_CLOSE_ICON);
}
