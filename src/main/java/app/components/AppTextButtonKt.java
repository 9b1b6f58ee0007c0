/*
 * Rectangular Material3 text buttons. One overload takes an int text, wraps it in a remembered
 * content lambda and calls the other overload. That overload passes the click handler, modifier
 * and content to TextButton. Both keep three change bits per parameter, skip their body when every
 * argument is same or static, default only the modifier, and register a restart block once their
 * group ends.
 */
package app.components;

import androidx.compose.material3.ButtonDefaults;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.theme.AppTheme;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class AppTextButtonKt {
    /**
     * onClick is checked for null before any composition work. The int text is compared by value,
     * while onClick goes through changedInstance because it is a function object.
     */
    public static final void AppTextButton(Modifier modifier, int text, Function0<Unit> onClick, Composer composer, int $changed, int i) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Composer $composer = composer.startRestartGroup(-253712547);
        int $dirty = $changed;
        if ((i & 1) != 0) {
            $dirty |= 6;
        } else if (($changed & 14) == 0) {
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changed(text) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 256 : 128;
        }
        // 731 tested against 146 is the three-slot skip test. It needs every argument to be same
        // or static and no forced restart.
        if ((731 & $dirty) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if ((i & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-253712547, $dirty, -1, "com.android.ienjoy.app.components.AppTextButton (AppTextButton.kt:14)");
            }
            // The flags are remapped for the content overload. Modifier keeps slot 0. onClick
            // moves from slot 2 to slot 1 ($dirty >> 3, masked by 112). The new lambda gets 384,
            // static, in slot 2. text has no slot there because the lambda captures it, and
            // composableLambda keeps one instance per key in this composer.
            AppTextButton(modifier, onClick, ComposableLambdaKt.composableLambda($composer, 1518751560, true, new AppTextButtonContent(text)), $composer, ($dirty & 14) | 384 | (($dirty >> 3) & 112), 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // modifier already holds Modifier.Companion when it was omitted, so the restart block
        // receives the resolved value.
        Modifier modifier2 = modifier;
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ContentSlotLambda(modifier2, text, onClick, $changed, i, 0));
        }
    }

    /**
     * Both onClick and content are compared with changedInstance. Of the mask bits, only bit 0
     * supplies a default (Modifier.Companion); the other bits only mark their slots static.
     */
    public static final void AppTextButton(Modifier modifier, Function0<Unit> onClick, Function3 content, Composer composer, int $changed, int i) {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(content, "content");
        Composer $composer = composer.startRestartGroup(-1476646605);
        int $dirty = $changed;
        Modifier modifier2;
        if ((i & 1) != 0) {
            $dirty |= 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 4 : 2;
        } else {
            modifier2 = modifier;
        }
        if ((i & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer.changedInstance(onClick) ? 32 : 16;
        }
        if ((i & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer.changedInstance(content) ? 256 : 128;
        }
        if ((731 & $dirty) == 146 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if ((i & 1) != 0) {
                modifier2 = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1476646605, $dirty, -1, "com.android.ienjoy.app.components.AppTextButton (AppTextButton.kt:25)");
            }
            // Rectangular text button whose content uses the theme's primary color.
            ButtonKt.TextButton(onClick, modifier2, false, RectangleShapeKt.getRectangleShape(),
                    ButtonDefaults.INSTANCE.textButtonColors_ro_MJ88(0L, AppTheme.getColors($composer).getPrimary(), 0L, 0L,
                    $composer, ButtonDefaults.$stable << 12, 13), null, null, null, null,
                    ComposableLambdaKt.composableLambda($composer, 1744221232, true, new ScreenContentLambda(content, 0)), $composer,
                    (($dirty >> 3) & 14) | 805309440 | (($dirty << 3) & 112), 484);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableParamLambda(modifier2, onClick, content, $changed, i, 0));
        }
    }
}
