/*
 * Renders one dropdown menu row: 16 sp text in the onSurface colour, optionally followed by a
 * spacer and a primary-tinted check icon. The int overload resolves a string resource and passes
 * it to the String overload, along with its change bits, so the inner call can skip on its own.
 * Both overloads merge caller and composer change information into $dirty and set showCheckIcon to
 * false when its default bit is set. They skip when neither argument changed and finish by
 * registering a restart object with their arguments.
 */
package app.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

import com.android.ienjoy.app.R;
import com.android.ienjoy.app.theme.AppTheme;

import checks.Intrinsics;
import functions.Action0;
import functions.ComposableFunction2;
import functions.ComposableFunction3;

public abstract class DropDownMenuItemTextKt {
    public static final void DropDownMenuItemText(int string, boolean showCheckIcon, Composer $composer, int $changed, int $default) {
        int $dirty;
        Composer $composer2 = $composer.startRestartGroup(834583110);
        // If bit 1 of $default is set, the first argument's change bits become 6. Otherwise, when
        // the low three bits are zero, the composer fills them as 4 for changed or 2 for
        // unchanged.
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(string) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // showCheckIcon uses the next three bits: 48 when it is defaulted, otherwise 32 if the
        // composer sees a change and 16 if not.
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(showCheckIcon) ? 32 : 16;
        }
        // 91 masks the bits of both parameters, and 18 means both are unchanged. Example: the same
        // resource id and the same flag give 2 | 16 = 18, so a skipping composer jumps past the
        // body.
        if (($dirty & 91) != 18 || !$composer2.getSkipping()) {
            // The default is applied only after the change check, so a defaulted flag is always
            // false inside the body.
            if (($default & 2) != 0) {
                showCheckIcon = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(834583110, $dirty, -1, "com.android.ienjoy.app.components.DropDownMenuItemText (DropDownMenuItemText.kt:16)");
            }
            // $dirty & 14 passes the id's change bits to stringResource and to the String
            // overload, and $dirty & 112 passes the flag's bits. $default is 0 because
            // showCheckIcon is already resolved.
            DropDownMenuItemText(StringResources_androidKt.stringResource(string, $composer2, $dirty & 14), showCheckIcon, $composer2, $dirty & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart object keeps the original $changed and $default, so a restart applies
            // the same defaults again.
            endRestartGroup.updateScope(new DownloadComponentRetryLambda(string, showCheckIcon, $changed, $default));
        }
    }

    public static final void DropDownMenuItemText(String string, boolean showCheckIcon, Composer $composer, int $changed, int $default) {
        int $dirty;
        // A null string fails here, before any group is started.
        Intrinsics.checkNotNullParameter(string, "string");
        Composer $composer2 = $composer.startRestartGroup(1802825596);
        if (($default & 1) != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 14) == 0) {
            $dirty = ($composer2.changed(string) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($default & 2) != 0) {
            $dirty |= 48;
        } else if (($changed & 112) == 0) {
            $dirty |= $composer2.changed(showCheckIcon) ? 32 : 16;
        }
        if (($dirty & 91) != 18 || !$composer2.getSkipping()) {
            if (($default & 2) != 0) {
                showCheckIcon = false;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1802825596, $dirty, -1, "com.android.ienjoy.app.components.DropDownMenuItemText (DropDownMenuItemText.kt:21)");
            }
            // Inlined Row layout: measure policy, layout node and content materialization.
            $composer2.startReplaceableGroup(693286680);
            Modifier.Companion modifier = Modifier.Companion;
            // The row is laid out from the start with top alignment on a bare Modifier, so its
            // width follows its content.
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), Alignment.Companion.getTop(), $composer2, 0);
            $composer2.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Action0 factory = nodeCompanion.getConstructor();
            ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(modifier);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            ComposableFunction2 update = android.support.v4.media.u5d1.ץ(nodeCompanion, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
            // The update step runs only for a new node or when the remembered key hash differs
            // from the current one.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                android.support.v4.media.u5d1.צ(currentCompositeKeyHash, updater, currentCompositeKeyHash, update);
            }
            android.support.v4.media.u5d1.ק(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The text's change bits from $dirty & 14 are forwarded to Text, which uses the theme
            // onSurface colour at 16 sp.
            TextKt.Text__4IGK_g(string, (Modifier) null, AppTheme.getColors($composer2).onSurface(), TextUnitKt.getSp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer2, ($dirty & 14) | 3072, 0, 131058);
            $composer2.startReplaceableGroup(301875321);
            // When the icon is shown, a Spacer built from the row scope and 1.0f sits between the
            // text and the check icon. The icon has no content description.
            if (showCheckIcon) {
                SpacerKt.Spacer(androidx.compose.foundation.layout.u5d4_2.א(rowScope, modifier, 1.0f, false, 2, null), $composer2, 0);
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_check, $composer2, 0), (String) null, (Modifier) null, AppTheme.getColors($composer2).primary(), $composer2, 56, 4);
            }
            if (android.support.v4.media.u5d1.ׯ($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart object holding the string, the original bit masks and the flag.
            endRestartGroup.updateScope(new DownloadMessageRetryLambda(string, $changed, $default, showCheckIcon));
        }
    }
}
