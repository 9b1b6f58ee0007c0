/*
 * Composable that draws a column centred both ways, holding a 100 dp check-circle icon tinted with
 * the theme icon colour, a 50 dp gap, and the message in 16 sp theme text colour. It records which
 * arguments changed in a dirty bit set, and it skips the body when nothing changed and the
 * composer allows skipping. On exit it registers a lambda so the function can run again with the
 * same arguments.
 */
package app.importsource;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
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
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import com.android.ienjoy.app.R$drawable;

import app.components.ScreenContentLambda2;
import app.theme.AppTheme;
import common.Checks;
import functions.ComposableFunction2;
import functions.NullaryFunction;
import functions.TernaryFunction;

public abstract class SuccessStateScreen {
    // Centered check icon with a message below it, shown after a successful import.
    public static final void SuccessState(Modifier modifier, String message, Composer composer, int changed, int defaults) {
        // Opens the restart group that endRestartGroup closes at the end; the key must stay fixed
        // for this call's state to carry across recompositions.
        Composer restartComposer = composer.startRestartGroup(572470336);
        // Bit 0 of defaults means the caller omitted modifier, and bit 1 means the same for
        // message.
        int defaultModifier = defaults & 1;
        int dirty;
        Modifier currentModifier;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = changed | (restartComposer.changed(modifier) ? 4 : 2);
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= restartComposer.changed(message) ? 32 : 16;
        }
        // 0x5b keeps bits 0, 1, 3, 4 and 6. With both arguments unchanged, dirty holds 2+16 = 18
        // and the body is skipped. A changed message adds 32, which is bit 5, so the mask drops it
        // and leaves 2, and the body runs.
        if ((dirty & 0x5b) == 18 && restartComposer.getSkipping()) {
            restartComposer.skipToGroupEnd();
        } else {
            if (defaultModifier != 0) {
                // The default is applied only after the skip check, so a skipped call keeps the
                // modifier it was given.
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(572470336, dirty, -1,
                        "com.android.ienjoy.app.ui.intent.SuccessState (ImportSourceActivity.kt:202)");
            }
            Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
            Alignment.Horizontal centerHorizontally = Alignment.Companion.getCenterHorizontally();
            // Passes the modifier's dirty bits through to the column and ORs in the fixed bits
            // 0x1b0.
            int columnFlags = dirty & 0xe | 0x1b0;
            restartComposer.startReplaceableGroup(-483455358);
            int policyFlags = columnFlags >> 3;
            MeasurePolicy policy = ColumnKt.columnMeasurePolicy(center, centerHorizontally, restartComposer,
                    policyFlags & 0x70 | policyFlags & 0xe);
            restartComposer.startReplaceableGroup(-1323940314);
            int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
            CompositionLocalMap currentCompositionLocalMap = restartComposer.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            NullaryFunction constructor = companion.getConstructor();
            TernaryFunction materializer = LayoutKt.modifierMaterializerOf(currentModifier);
            int materializerFlags = (columnFlags << 3 & 0x70) << 9 & 0x1c00 | 6;
            // Fails through invalidApplier when the composer's applier is not an Applier, before
            // any node is created.
            if (!(restartComposer.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            restartComposer.startReusableNode();
            // A new layout node is created on first composition, and later passes reuse the
            // existing one.
            if (restartComposer.getInserting()) {
                restartComposer.createNode(constructor);
            } else {
                restartComposer.useNode();
            }
            Composer updater = Updater.constructor_impl(restartComposer);
            ComposableFunction2 setCompositeKeyHash = android.support.v4.media.u5d1.ץ(companion, updater, policy, updater,
                    currentCompositionLocalMap);
            // The key hash is written again only on insertion, or when the remembered value
            // differs from the current hash.
            if (updater.getInserting() || !Checks.areEqual(updater.rememberedValue(), currentCompositeKeyHash)) {
                android.support.v4.media.u5d1.צ(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
            }
            android.support.v4.media.u5d1.ק(materializerFlags >> 3 & 0x70, materializer,
                    SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(restartComposer)), restartComposer, 2058660585);
            ColumnScopeInstance instance = ColumnScopeInstance.INSTANCE;
            Painter painter = PainterResources_androidKt.painterResource(R$drawable.ic_check_circle, restartComposer, 0);
            long iconTint = AppTheme.colors(restartComposer).iconColor();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // Passing null as the content description leaves the icon without one.
            IconKt.Icon_ww6aTOc_3(painter, null, SizeKt.size_3ABfNKs(modifierCompanion, Dp.constructor_impl(100)), iconTint,
                    restartComposer, 440, 0);
            SpacerKt.Spacer(SizeKt.height_3ABfNKs(modifierCompanion, Dp.constructor_impl(50)), restartComposer, 6);
            // dirty >> 3 & 0xe moves the message's bits from slot 0x70 into Text's first slot, so
            // 32 becomes 4 (changed) and 16 becomes 2 (unchanged).
            TextKt.Text__4IGK_g(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new TextStyle(AppTheme.colors(restartComposer).textColor(), TextUnitKt.getSp(16), null, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, null, null, 0L, null, null, null, null, null, null,
                    16777212, null), restartComposer, dirty >> 3 & 0xe, 0, 65534);
            if (androidx.compose.foundation.u5d0_2.ױ(restartComposer)) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when no restart can be needed. Otherwise the lambda
        // re-invokes this function with the original changed and defaults and the modifier after
        // defaulting.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenContentLambda2(changed, defaults, 4, currentModifier, message));
        }
    }
}
