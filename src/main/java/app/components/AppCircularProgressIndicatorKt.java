/*
 * Two composables wrap Material3's circular progress indicator with app defaults: the overload
 * taking a progress float draws a determinate ring, and the other draws an indeterminate one. Each
 * records per-argument change state in $dirty and skips its body when nothing changed. Otherwise
 * it fills in omitted arguments, forwards the call with matching flags and registers itself for
 * restart. The final int is a mask in which bit k marks parameter k as omitted.
 */
package app.components;

import androidx.compose.material3.ProgressIndicatorDefaults;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.StrokeCap;
import app.theme.AppTheme;

public abstract class AppCircularProgressIndicatorKt {
    /**
     * $changed gives each parameter three bits, starting at bit 1, and bit 0 forces recomposition.
     * A slot value of 4 means changed, 2 means same and 6 marks a static value. Here progress uses
     * bits 1 to 3 (mask 14) and strokeCap uses bits 16 to 18 (mask 458752).
     */
    public static final void AppCircularProgressIndicator(float progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int $changed, int i) {
        Composer $composer = composer.startRestartGroup(-2023541062);
        int $dirty;
        // A slot the caller already filled is kept as given. The composer is asked to compare only
        // when the caller left the slot at 0, meaning uncertain.
        if ((i & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer.changed(progress) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        int i2 = i & 2;
        Modifier modifier2;
        if (i2 != 0) {
            $dirty |= 48;
            modifier2 = modifier;
        } else if (($changed & 112) == 0) {
            modifier2 = modifier;
            $dirty |= $composer.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        if (($changed & 896) == 0) {
            // Arguments whose defaults are read during composition are compared only when
            // supplied. When omitted, they are recorded as same (128 in slot 2), so an omitted
            // value does not by itself make the call dirty.
            $dirty |= ((i & 4) == 0 && $composer.changed(color)) ? 256 : 128;
        }
        if (($changed & 7168) == 0) {
            $dirty |= ((i & 8) == 0 && $composer.changed(strokeWidth)) ? 2048 : 1024;
        }
        int i3 = i & 16;
        if (i3 != 0) {
            // An omitted trackColor defaults to a constant, so its slot is marked static (24576 is
            // 6 << 12). Unlike the other defaulted slots, it is not cleared afterwards.
            $dirty |= 24576;
        } else if (($changed & 57344) == 0) {
            $dirty |= $composer.changed(trackColor) ? 16384 : 8192;
        }
        if (($changed & 458752) == 0) {
            $dirty |= ((i & 32) == 0 && $composer.changed(strokeCap)) ? 131072 : 65536;
        }
        // 374491 selects bit 0 plus the low and high bits of all six slots. The result equals
        // 74898 (2 in every slot) only when each argument is same or static and no restart forced
        // the call. In that case the whole body is skipped.
        if (($dirty & 374491) == 74898 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            // On a forced restart whose stored defaults are still valid, the defaults group is
            // skipped rather than recomputed. The slots of composition-read defaults are still
            // cleared (-897 is ~896), just as in the branch that assigns them.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((i & 4) != 0) {
                    $dirty &= -897;
                }
                if ((i & 8) != 0) {
                    $dirty &= -7169;
                }
                if ((i & 32) != 0) {
                    $dirty &= -458753;
                }
            } else {
                // Apply the default values of the omitted parameters.
                if (i2 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((i & 4) != 0) {
                    // The default color is read from the app theme through this composer. That is
                    // why its slot is cleared to uncertain rather than left as same.
                    color = AppTheme.getColors($composer).getPrimary();
                    $dirty &= -897;
                }
                if ((i & 8) != 0) {
                    strokeWidth = ProgressIndicatorDefaults.INSTANCE.getCircularStrokeWidth_D9Ej5fM();
                    $dirty &= -7169;
                }
                if (i3 != 0) {
                    trackColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if ((i & 32) != 0) {
                    strokeCap = StrokeCap.Companion.getButt_KaPHkGw();
                    $dirty &= -458753;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2023541062, $dirty, -1, "com.android.ienjoy.app.components.AppCircularProgressIndicator (AppCircularProgressIndicator.kt:30)");
            }
            // All six slots pass through unchanged because the Material function takes these
            // parameters in the same order. Its own default mask is 0, so every value given here
            // is used as is.
            ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(progress, modifier2, color, strokeWidth, trackColor, strokeCap, $composer,
                    $dirty & 14 | $dirty & 112 | $dirty & 896 | $dirty & 7168 | 57344 & $dirty | $dirty & 458752, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup may return null, and then no restart block is set. Otherwise the block
        // receives the resolved modifier and values together with the caller's original $changed
        // and mask.
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableSpacerLayout(progress, modifier2, color, strokeWidth, trackColor, strokeCap, $changed, i));
        }
    }

    /**
     * This is the indeterminate variant. The flag scheme shifts down one slot because there is no
     * progress parameter, so modifier uses mask 14 and strokeCap uses mask 57344. The skip test
     * 46811 against 9362 is the five-slot form of the one above.
     */
    public static final void AppCircularProgressIndicator(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, Composer composer, int $changed, int i) {
        Composer $composer = composer.startRestartGroup(-1885156310);
        int i2 = i & 1;
        Modifier modifier2;
        int $dirty;
        if (i2 != 0) {
            $dirty = $changed | 6;
            modifier2 = modifier;
        } else if (($changed & 14) == 0) {
            modifier2 = modifier;
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            modifier2 = modifier;
            $dirty = $changed;
        }
        if (($changed & 112) == 0) {
            $dirty |= ((i & 2) == 0 && $composer.changed(color)) ? 32 : 16;
        }
        if (($changed & 896) == 0) {
            $dirty |= ((i & 4) == 0 && $composer.changed(strokeWidth)) ? 256 : 128;
        }
        int i3 = i & 8;
        if (i3 != 0) {
            $dirty |= 3072;
        } else if (($changed & 7168) == 0) {
            $dirty |= $composer.changed(trackColor) ? 2048 : 1024;
        }
        if (($changed & 57344) == 0) {
            $dirty |= ((i & 16) == 0 && $composer.changed(strokeCap)) ? 16384 : 8192;
        }
        if ((46811 & $dirty) == 9362 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if ((i & 2) != 0) {
                    $dirty &= -113;
                }
                if ((i & 4) != 0) {
                    $dirty &= -897;
                }
                if ((i & 16) != 0) {
                    $dirty &= -57345;
                }
            } else {
                // Apply the default values of the omitted parameters.
                if (i2 != 0) {
                    modifier2 = Modifier.Companion;
                }
                if ((i & 2) != 0) {
                    color = AppTheme.getColors($composer).getPrimary();
                    $dirty &= -113;
                }
                if ((i & 4) != 0) {
                    strokeWidth = ProgressIndicatorDefaults.INSTANCE.getCircularStrokeWidth_D9Ej5fM();
                    $dirty &= -897;
                }
                if (i3 != 0) {
                    trackColor = Color.Companion.getTransparent_0d7_KjU();
                }
                if ((i & 16) != 0) {
                    // Unlike the determinate variant, an omitted cap here becomes square rather
                    // than butt.
                    strokeCap = StrokeCap.Companion.getSquare_KaPHkGw();
                    $dirty &= -57345;
                }
            }
            $composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1885156310, $dirty, -1, "com.android.ienjoy.app.components.AppCircularProgressIndicator (AppCircularProgressIndicator.kt:18)");
            }
            // The five slots are forwarded unchanged, again with a default mask of 0.
            ProgressIndicatorKt.CircularProgressIndicator_LxG7B9w(modifier2, color, strokeWidth, trackColor, strokeCap, $composer,
                    $dirty & 14 | $dirty & 112 | $dirty & 896 | $dirty & 7168 | $dirty & 57344, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ComposableCardLayout(modifier2, color, strokeWidth, trackColor, strokeCap, $changed, i));
        }
    }
}
