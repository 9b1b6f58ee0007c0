/*
 * Composable that draws an IconButton which calls onClick, with content built by
 * FullscreenIconLambda from the flag z. Compose's changed bits decide whether the body runs again,
 * and a restart lambda re-invokes LockScreen with the same arguments when its scope is
 * invalidated.
 */
package app.player.ui;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
public abstract class LockScreenKt {
    public static final void LockScreen(boolean z, Modifier modifier, Function0 action0, Composer composer, int i, int i2) {
        int i3;
        Intrinsics.checkNotNullParameter(action0, "onClick");
        Composer startRestartGroup = composer.startRestartGroup(-925943459);
        // Each argument has a 3-bit slot in i3 (masks 14, 112, 896): 2 means unchanged, 4 changed,
        // 6 defaulted; bits 1, 2 and 4 of i2 mark defaulted arguments.
        if ((i2 & 1) != 0) {
            i3 = i | 6;
        } else if ((i & 14) == 0) {
            i3 = (startRestartGroup.changed(z) ? 4 : 2) | i;
        } else {
            i3 = i;
        }
        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
        } else if ((i & 112) == 0) {
            i3 |= startRestartGroup.changed(modifier) ? 32 : 16;
        }
        if ((i2 & 4) != 0) {
            i3 |= 384;
        } else if ((i & 896) == 0) {
            i3 |= startRestartGroup.changedInstance(action0) ? 256 : 128;
        }
        // The body is skipped only if every slot reads unchanged or defaulted and the force bit is
        // clear; e.g. three unchanged arguments give i3 = 2|16|128 = 146, which matches.
        if ((i3 & 731) != 146 || !startRestartGroup.getSkipping()) {
            if (i4 != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-925943459, i3, -1, "com.android.ienjoy.app.player.LockScreen (LockScreen.kt:13)");
            }
            // The flags move onClick's slot to position 0, keep the modifier at position 1 and
            // mark the content lambda static; 60 marks the false and three nulls as defaulted.
            IconButtonKt.IconButton(action0, modifier, false, null, null, null, (Function2) ComposableLambdaKt.composableLambda(startRestartGroup, 1578283642, true, new FullscreenIconLambda(0, z)), startRestartGroup, ((i3 >> 6) & 14) | 1572864 | (i3 & 112), 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            Modifier modifier2 = modifier;
            endRestartGroup.updateScope((composer2, changed) -> {
                // Setting bit 1 forces the restarted call to run its body instead of skipping.
                LockScreen(z, modifier2, action0, composer2, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
                return Unit.INSTANCE;
            });
        }
    }
}
