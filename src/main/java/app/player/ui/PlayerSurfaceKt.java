/*
 * Composable that hosts a view through AndroidView. Its factory is built from action1 and its
 * update step from the lifecycle event and the flag z. Both functions are remembered so that they
 * are rebuilt only when their inputs change, and a restart lambda re-invokes PlayerSurface on
 * invalidation.
 */
package app.player.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public abstract class PlayerSurfaceKt {
    public static final void PlayerSurface(Modifier modifier, Lifecycle.Event event, boolean z, Function1 action1, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(event, "lifecycle");
        Composer startRestartGroup = composer.startRestartGroup(1710245728);
        // Bits 1 and 8 of i2 mark the modifier and action1 as defaulted; these two get
        // Modifier.Companion and EmptyPlayerViewAction.INSTANCE below.
        int i7 = i2 & 1;
        if (i7 != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(modifier) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        if ((i2 & 2) != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(event) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changed(z) ? 256 : 128;
        }
        int i8 = i2 & 8;
        if (i8 != 0) {
            i3 |= 3072;
        } else if ((i & 7168) == 0) {
            i3 |= startRestartGroup.changedInstance(action1) ? 2048 : 1024;
        }
        // 1170 is the four slots all reading unchanged (2|16|128|1024); only that pattern with the
        // force bit clear lets the body be skipped.
        if ((i3 & 5851) != 1170 || !startRestartGroup.getSkipping()) {
            if (i7 != 0) {
                modifier = Modifier.Companion;
            }
            if (i8 != 0) {
                action1 = EmptyPlayerViewAction.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1710245728, i3, -1, "com.android.ienjoy.app.player.PlayerSurface (PlayerSurface.kt:15)");
            }
            startRestartGroup.startReplaceableGroup(-995910129);
            // The factory is rebuilt only when action1's slot reads changed (2048), or on first
            // composition when nothing has been stored yet.
            boolean changedInstance = (i3 & 7168) == 2048;
            Object rememberedValue = startRestartGroup.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ImportUriWithFlagEvent(action1);
                startRestartGroup.updateRememberedValue(rememberedValue);
            }
            Function1 action13 = (Function1) rememberedValue;
            startRestartGroup.endReplaceableGroup();
            startRestartGroup.startReplaceableGroup(-995909917);
            // The update lambda captures event and z, so a change in either one replaces it;
            // otherwise the stored instance is reused.
            boolean z4 = ((i3 & 896) == 256) | ((i3 & 112) == 32);
            Object rememberedValue2 = startRestartGroup.rememberedValue();
            if (z4 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new DetailActionHandler(event, z);
                startRestartGroup.updateRememberedValue(rememberedValue2);
            }
            startRestartGroup.endReplaceableGroup();
            // Shifting left by 3 moves the modifier's slot from position 0 to position 1, where
            // AndroidView takes its modifier.
            AndroidView_androidKt.AndroidView(action13, modifier, (Function1) rememberedValue2, startRestartGroup, (i3 << 3) & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The lambda is given the original i and i2, so a restart recomputes the defaults and
            // flags the same way.
            endRestartGroup.updateScope(new PlayerContentLambda(modifier, event, z, action1, i, i2));
        }
    }
}
