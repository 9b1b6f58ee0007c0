/*
 * Two composables for picking search sources. SearchRangeDialog opens a dialog whose content
 * object is built from the keyword, length limit, both source lists and the three callbacks, and
 * it dismisses through onDismissRequest. SearchRangeSourceItem draws one row: a checkbox driven by
 * checked and onCheckedChange, then a one-line label made from the source's name and group. Each
 * function packs change flags into ints, three bits per argument. When a restart scope exists,
 * each hands the composer an object holding its arguments so the call can be rerun alone.
 */
package app.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.material3.CheckboxColors;
import androidx.compose.material3.CheckboxDefaults;
import androidx.compose.material3.CheckboxKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.window.AndroidDialog_androidKt;
import androidx.compose.ui.window.DialogProperties;

import app.theme.AppTheme;

import com.android.ienjoy.app.data.entities.VideoSource;

import java.util.List;

public abstract class SearchRangeDialogKt {

    public static final void SearchRangeDialog(final List sourceList, final List selectedList, final String keyword, final int maxLength, final u691.u5d2_2 onTextChange, final u691.u5d0_2 onDismissRequest, final u691.u5d4_2 onSelectedChange, Composer composer, final int changed) {
        u63a.u5d1.ם(sourceList, "sourceList");
        u63a.u5d1.ם(selectedList, "selectedList");
        u63a.u5d1.ם(keyword, "keyword");
        u63a.u5d1.ם(onTextChange, "onTextChange");
        u63a.u5d1.ם(onDismissRequest, "onDismissRequest");
        u63a.u5d1.ם(onSelectedChange, "onSelectedChange");
        Composer composerResult = composer.startRestartGroup(-1873826488);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1873826488, changed, -1, "com.android.ienjoy.app.components.SearchRangeDialog (SearchRangeDialog.kt:45)");
        }
        // onDismissRequest is the sixth argument, so its flags sit in bits 16 to 18. Shifting
        // right by 15 and masking with 14 moves them to Dialog's first slot, and Dialog's first
        // argument is that same callback. 432 is 48 plus 384, the value 6 in the next two slots.
        AndroidDialog_androidKt.Dialog(onDismissRequest, new DialogProperties(false, false, null, false, false, 23, null), ComposableLambdaKt.composableLambda(composerResult, 2013869535, true, new SearchRangeDialogContent(keyword, maxLength, onTextChange, onDismissRequest, sourceList, selectedList, onSelectedChange)), composerResult, ((changed >> 15) & 14) | 432, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when the group holds nothing that can be invalidated;
        // otherwise every original argument and changed go into the dispatcher for a later rerun.
        ScopeUpdateScope endRestartGroup = composerResult.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new SearchDialogDispatcher(sourceList, selectedList, keyword, maxLength, onTextChange, onDismissRequest, onSelectedChange, changed));
        }
    }

    /**
     * defaults flags omitted arguments, one bit each in parameter order (1 modifier, 2 source, 4
     * checked, 8 onCheckedChange). dirty fills each three-bit slot that the caller left at zero.
     */
    public static final void SearchRangeSourceItem(Modifier modifier, final VideoSource source, final boolean checked, final u691.u5d2_2 onCheckedChange, Composer composer, final int changed, final int defaults) {
        Composer composerResult = composer.startRestartGroup(1129903647);
        int defaultModifier = defaults & 1;
        Modifier currentModifier;
        int dirty;
        if (defaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 14) == 0) {
            currentModifier = modifier;
            dirty = (composerResult.changed(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composerResult.changed(source) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composerResult.changed(checked) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composerResult.changedInstance(onCheckedChange) ? 2048 : 1024;
        }
        // 1170 is 2+16+128+1024, the unchanged value in all four slots. If any argument was seen
        // to change, e.g. checked giving 256 without 128, the masked bits no longer match and the
        // row is drawn.
        if ((dirty & 5851) == 1170 && composerResult.getSkipping()) {
            composerResult.skipToGroupEnd();
        } else {
            // An omitted modifier is replaced by Modifier.Companion only here, after the skip
            // test, in the branch that draws.
            if (defaultModifier != 0) {
                currentModifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1129903647, dirty, -1, "com.android.ienjoy.app.components.SearchRangeSourceItem (SearchRangeDialog.kt:123)");
            }
            Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
            // Keeps the modifier's slot and adds 384, the value 6 in the third slot. After the
            // right shift by 3, the masks line these up with rowMeasurePolicy's first two slots,
            // so 388 becomes 48.
            int rowChanged = (dirty & 14) | 384;
            composerResult.startReplaceableGroup(693286680);
            Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
            int rowShifted = rowChanged >> 3;
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composerResult, (rowShifted & 112) | (rowShifted & 14));
            composerResult.startReplaceableGroup(-1323940314);
            int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerResult, 0);
            CompositionLocalMap currentCompositionLocalMap = composerResult.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            u691.u5d0_2 constructor = companion.getConstructor();
            u691.u5d5 modifierMaterialized = LayoutKt.modifierMaterializerOf(currentModifier);
            int materializerChanged = ((((rowChanged << 3) & 112) << 9) & 7168) | 6;
            if (!(composerResult.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerResult.startReusableNode();
            if (composerResult.getInserting()) {
                composerResult.createNode(constructor);
            } else {
                composerResult.useNode();
            }
            Composer updater = Updater.constructor_impl(composerResult);
            // Sets the measure policy and composition locals, returns the key hash setter
            u691.u5d4_2 setCompositeKeyHash = android.support.v4.media.u5d1.ץ(companion, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
            // Only a new node, or a remembered hash that differs from the current one, reaches the
            // call on the next line.
            if (updater.getInserting() || !u63a.u5d1.ז(updater.rememberedValue(), compositeKeyHash)) {
                android.support.v4.media.u5d1.צ(compositeKeyHash, updater, compositeKeyHash, setCompositeKeyHash);
            }
            android.support.v4.media.u5d1.ק((materializerChanged >> 3) & 112, modifierMaterialized, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composerResult)), composerResult, 2058660585);
            RowScopeInstance rowScopeInstance = RowScopeInstance.INSTANCE;
            CheckboxColors checkboxColors = CheckboxDefaults.INSTANCE.colors_5tl4gsc(AppTheme.getColors(composerResult).getAccentColor(), AppTheme.getColors(composerResult).getContentColor(), 0L, 0L, 0L, 0L, composerResult, CheckboxDefaults.$stable << 18, 60);
            composerResult.startReplaceableGroup(760001458);
            // This is 1 only when onCheckedChange's slot holds 2048, the changed value. With 1024
            // the remembered value is kept, unless nothing is stored yet, as on first composition
            // when it equals Composer.Companion.getEmpty().
            int callbackChanged = (dirty & 7168) == 2048 ? 1 : 0;
            Object rememberedValue = composerResult.rememberedValue();
            // Remembered wrapper of the check callback, rebuilt when the callback changes
            u691.u5d2_2 rememberedOnCheckedChange = (u691.u5d2_2) (callbackChanged != 0 || rememberedValue == Composer.Companion.getEmpty()
                    ? androidx.media3.datasource.cache.u5d2_2.ל(onCheckedChange, 3, composerResult) : rememberedValue);
            composerResult.endReplaceableGroup();
            // checked is the third argument (bits 7 to 9) and is also Checkbox's first. Shifting
            // right by 6 lines the slots up, so 256 becomes 4.
            CheckboxKt.Checkbox(checked, rememberedOnCheckedChange, null, false, checkboxColors, null, composerResult, (dirty >> 6) & 14, 44);
            // With source name News and group A the label is News (A); a null or empty group
            // leaves just News.
            String sourceGroup = source.getSourceGroup();
            String label = sourceGroup != null && sourceGroup.length() != 0
                    ? source.getSourceName() + " (" + source.getSourceGroup() + ")" : source.getSourceName();
            int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
            // Ellipsis overflow, softWrap false and maxLines 1 keep the label on one line beside
            // the checkbox, cut short when it is too long.
            TextKt.Text__4IGK_g(label, androidx.compose.foundation.layout.u5d4_2.א(rowScopeInstance, Modifier.Companion, 1.0f, false, 2, null), AppTheme.getColors(composerResult).getContentColor(), 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composerResult, 0, 3120, 120824);
            if (androidx.compose.foundation.u5d0_2.ױ(composerResult)) {
                ComposerKt.traceEventEnd();
            }
        }
        // The restart object gets currentModifier along with the caller's original changed and
        // defaults, not dirty, so the flags are worked out afresh when the row is rerun.
        ScopeUpdateScope endRestartGroup = composerResult.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new BooleanStateEvent(currentModifier, source, checked, onCheckedChange, changed, defaults));
        }
    }
}
