/*
 * Shows HTML text in an Android view hosted in Compose through AndroidView. The view factory is an
 * HtmlTextViewFactory built from the text, the size and the onSurface colour as an ARGB int. It is
 * remembered, so a new factory is made only when one of those three inputs changes.
 */
package app.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import com.android.ienjoy.app.theme.AppTheme;

import checks.Intrinsics;
import functions.Action1;

public abstract class HtmlViewKt {
    public static final void HtmlView(Modifier modifier, String textStr, float textSize, Composer $composer, int $changed, int $default) {
        int $dirty;
        Intrinsics.checkNotNullParameter(textStr, "textStr");
        Composer $composer2 = $composer.startRestartGroup(-1808097743);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(textStr) ? 32 : 16;
        }
        if (($default & 4) != 0) {
            $dirty |= 384;
        } else if (($changed & 896) == 0) {
            $dirty |= $composer2.changed(textSize) ? 256 : 128;
        }
        // 731 masks all three parameter slots. 146 (2 + 16 + 128) means all three are unchanged,
        // which is the only case where a skipping composer may skip.
        if (($dirty & 731) != 146 || !$composer2.getSkipping()) {
            // Defaults: the empty Modifier and a text size of 16.
            if (($default & 1) != 0) {
                modifier = Modifier.Companion;
            }
            if (($default & 4) != 0) {
                textSize = 16.0f;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1808097743, $dirty, -1, "com.android.ienjoy.app.components.HtmlView (HtmlView.kt:11)");
            }
            int textColor = ColorKt.toArgb_8_81llA(AppTheme.getColors($composer2).onSurface());
            $composer2.startReplaceableGroup(46587309);
            // The dirty bits are tested directly, where 32 means textStr changed and 256 means
            // textSize changed. The colour is compared through the composer. Example: if only the
            // theme switches, textColor differs and a new factory is created.
            boolean invalid = (($dirty & 112) == 32) | (($dirty & 896) == 256) | $composer2.changed(textColor);
            Object remembered = $composer2.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new HtmlTextViewFactory(textStr, textSize, textColor);
                $composer2.updateRememberedValue(remembered);
            }
            Action1 factory = (Action1) remembered;
            $composer2.endReplaceableGroup();
            // Shifting $dirty left by three moves the modifier's bits into AndroidView's second
            // slot, so 4 becomes 32. No update callback is passed.
            AndroidView_androidKt.AndroidView(factory, modifier, (Action1) null, $composer2, ($dirty << 3) & 112, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        Modifier modifier2 = modifier;
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object receives the modifier after defaulting, along with the original
            // masks.
            endRestartGroup.updateScope(new ContentWrapperLambda(modifier2, textStr, textSize, $changed, $default));
        }
    }
}
