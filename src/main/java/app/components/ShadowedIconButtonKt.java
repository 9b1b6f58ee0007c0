/*
 * Draws a drawable resource as an icon tinted white, with no content description. Change flags for
 * the resource id and the modifier are packed three bits each, and the draw is skipped when both
 * are unchanged. A restart object gets the resolved modifier so the icon can be redrawn alone.
 */
package app.components;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.PainterResources_androidKt;

public abstract class ShadowedIconButtonKt {
    public static final void ShadowedIcon(final int iconRes, final int changed, final int defaults, Composer composer, Modifier modifier) {
        int dirty;
        Composer composerResult = composer.startRestartGroup(660496577);
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = (composerResult.changed(iconRes) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int defaultModifier = defaults & 2;
        if (defaultModifier != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerResult.changed(modifier) ? 32 : 16;
        }
        // 91 masks both slots, and 18 is 2 plus 16, both unchanged. A changed iconRes sets 4
        // instead of 2 and forces the draw.
        if ((dirty & 91) == 18 && composerResult.getSkipping()) {
            composerResult.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(660496577, dirty, -1, "com.android.ienjoy.app.components.ShadowedIcon (ShadowedIconButton.kt:10)");
            }
            // Shifting dirty left by 3 and masking with 896 moves the modifier's slot to Icon's
            // third slot, where its modifier sits, so 32 becomes 256.
            IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(iconRes, composerResult, dirty & 14), null, modifier, Color.Companion.getWhite_0d7_KjU(), composerResult, ((dirty << 3) & 896) | 3128, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        Modifier modifier2 = modifier;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerResult.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.updateScope(new dummyEvent(iconRes, modifier2, changed, defaults, 0));
        }
    }
}
