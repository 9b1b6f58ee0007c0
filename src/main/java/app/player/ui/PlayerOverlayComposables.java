/*
 * Holds one shared ComposableLambda that wraps TextButtonLambda.OVERLAY_CONTENT under a fixed key.
 */
package app.player.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class PlayerOverlayComposables {
    public static final ComposableLambda lambda = ComposableLambdaKt.composableLambdaInstance(916225364, false, TextButtonLambda.OVERLAY_CONTENT);
}
