/*
 * A spacer composable whose width and height are each optional, and a dimension that is missing
 * adds no size constraint. For example, a call giving only a height produces a Spacer of that
 * height with no width constraint.
 */
package app.components;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

public abstract class AppSpacerKt {
    /**
     * The Dp arguments are boxed so they can be null. Mask bit 0 marks width as omitted and bit 1
     * marks height, and an omitted slot is flagged static (6 and 48).
     */
    public static final void AppSpacer(Dp width, Dp height, Composer composer, int $changed, int i) {
        Composer $composer = composer.startRestartGroup(-760312215);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= $composer.changed(width) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changed(height) ? 32 : 16;
        }
        // 91 covers bit 0 and the tested bits of both slots. A result of 18 means both arguments
        // are same or static with no forced restart, so the spacer is skipped.
        if ((91 & $dirty) == 18 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            // This step comes after the skip test. An omitted dimension is replaced by null
            // whatever value was passed, so a mask of 1 with a height of 16 builds
            // Modifier.height(16) alone.
            if ((i & 1) != 0) {
                width = null;
            }
            if ((i & 2) != 0) {
                height = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-760312215, $dirty, -1, "com.android.ienjoy.app.components.AppSpacer (AppSpacer.kt:13)");
            }
            // Only the given dimensions are constrained.
            Modifier this_$iv = Modifier.Companion;
            if (width != null) {
                this_$iv = SizeKt.width_3ABfNKs(this_$iv, width.unbox_impl());
            }
            SpacerKt.Spacer(height != null ? SizeKt.height_3ABfNKs(this_$iv, height.unbox_impl()) : this_$iv, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new AppDividerRecompose(width, height, $changed, i, 1));
        }
    }
}
