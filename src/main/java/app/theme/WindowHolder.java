/*
 * Pairs an optional Window with an insets controller for it, created once at construction from
 * that window and a required view.
 */
package app.theme;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.internal.Intrinsics;
public final class WindowHolder implements InsetsOwner {

    public final Window window;

    public final WindowInsetsControllerCompat insetsController;

    public WindowHolder(final Window window, final View view) {
        super();

        Intrinsics.checkNotNullParameter(view, "view");

        this.window = window;
        // A null window gives a null insetsController; a null view still throws
        // NullPointerException at the check above.
        this.insetsController = window != null
                ? WindowCompat.getInsetsController(window, view)
                : null;
    }
}
