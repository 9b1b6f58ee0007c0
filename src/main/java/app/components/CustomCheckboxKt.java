/*
 * Draws a 20 dp square checkbox with no click handling of its own. The fill, the border colour and
 * the check icon all come from the single checked flag and the AppTheme colours. When checked has
 * not changed and the composer allows skipping, the body is skipped. Otherwise the modifier chain
 * and a box node holding an optional icon are rebuilt. Before returning, it registers a restart
 * object that carries the same arguments.
 */
package app.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.IconKt;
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.unit.Dp;

import com.android.ienjoy.app.R;
import com.android.ienjoy.app.theme.AppTheme;

import checks.Intrinsics;
import functions.Action0;
import functions.ComposableFunction2;
import functions.ComposableFunction3;

public abstract class CustomCheckboxKt {
    public static final void CustomCheckbox(boolean checked, Composer $composer, int $changed) {
        int $dirty;
        int $dirty2;
        Composer $composer2 = $composer.startRestartGroup(-405876445);
        // When the low three bits of $changed are zero, the caller has said nothing about checked,
        // so the composer is asked. A result of 4 marks the value as changed and 2 as unchanged,
        // and that value is merged into $dirty. Otherwise the caller's bits are used as they are.
        if (($changed & 14) == 0) {
            if ($composer2.changed(checked)) {
                $dirty2 = 4;
            } else {
                $dirty2 = 2;
            }
            $dirty = $changed | $dirty2;
        } else {
            $dirty = $changed;
        }
        // Masking with 11 keeps the bits for checked, and the body is skipped only when they equal
        // 2 and the composer is skipping. Example: checked stays true, so changed() returns false
        // and $dirty gets 2; since 2 & 11 == 2, a skipping composer jumps to the group end.
        if (($dirty & 11) != 2 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-405876445, $dirty, -1, "com.android.ienjoy.app.components.CustomCheckbox (CustomCheckbox.kt:17)");
            }
            $composer2.startReplaceableGroup(-573473394);
            // A checked box is filled with primary, and an unchecked one is transparent, so only
            // its border shows.
            long backgroundColor = checked ? AppTheme.getColors($composer2).primary() : Color.Companion.getTransparent_0d7_KjU();
            $composer2.endReplaceableGroup();
            long borderColor;
            // Each branch opens a group with its own key, so flipping checked swaps groups instead
            // of misaligning the slots read by AppTheme.getColors.
            if (checked) {
                $composer2.startReplaceableGroup(-573473278);
                borderColor = AppTheme.getColors($composer2).primary();
            } else {
                $composer2.startReplaceableGroup(-573473250);
                borderColor = AppTheme.getColors($composer2).onSurface();
            }
            $composer2.endReplaceableGroup();
            // The same 2 dp value sets the border width and the corner radius of both the
            // background shape and the border shape, so the fill and the outline match.
            Modifier size = SizeKt.size_3ABfNKs((Modifier) Modifier.Companion, Dp.constructor_impl(20));
            float borderWidth = 2;
            Modifier border = BorderKt.border_xT4_qwU(BackgroundKt.background_bw27NRU(size, backgroundColor, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(borderWidth))), Dp.constructor_impl(borderWidth), borderColor, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(borderWidth)));
            // Inlined Box layout: measure policy, layout node and content materialization.
            $composer2.startReplaceableGroup(733328855);
            MeasurePolicy measurePolicy = android.support.v4.media.u5d1.ד(Alignment.Companion, false, $composer2, 0, -1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer2, 0);
            CompositionLocalMap currentCompositionLocalMap = $composer2.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Action0 factory = nodeCompanion.getConstructor();
            ComposableFunction3 materializer = LayoutKt.modifierMaterializerOf(border);
            if (!($composer2.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            $composer2.startReusableNode();
            // The first insertion builds a new UI node from the ComposeUiNode constructor, and
            // later compositions reuse the existing node.
            if ($composer2.getInserting()) {
                $composer2.createNode(factory);
            } else {
                $composer2.useNode();
            }
            Composer updater = Updater.constructor_impl($composer2);
            ComposableFunction2 update = android.support.v4.media.u5d1.ץ(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
            // The update step reruns only for a fresh node or when the remembered value differs
            // from the current composite key hash.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
                android.support.v4.media.u5d1.צ(currentCompositeKeyHash, updater, currentCompositeKeyHash, update);
            }
            android.support.v4.media.u5d1.ק(0, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl($composer2)), $composer2, 2058660585);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            $composer2.startReplaceableGroup(-573473030);
            // The white check mark is drawn over the primary fill only when checked, and it has no
            // content description.
            if (checked) {
                IconKt.Icon_ww6aTOc_3(PainterResources_androidKt.painterResource(R.drawable.ic_check, $composer2, 0), (String) null, (Modifier) null, Color.Companion.getWhite_0d7_KjU(), $composer2, 3128, 4);
            }
            if (android.support.v4.media.u5d1.ׯ($composer2)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // A null scope means there is nothing to restart. Otherwise the scope receives a
        // DeleteSourceEvent built from checked and the original $changed, to be invoked when the
        // scope recomposes.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new DeleteSourceEvent(checked, $changed));
        }
    }
}
