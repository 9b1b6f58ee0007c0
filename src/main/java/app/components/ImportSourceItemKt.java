/*
 * Draws one row of a source-import list: a checkbox bound to selected, the source's name with its
 * group, and a colored label for the pending action. The caller owns the selection, because the
 * checkbox only shows selected and reports ticks through a callback built from onSelectedChange.
 * Each argument's change bits are packed into $dirty, which decides whether the whole row can be
 * skipped. The same bits, shifted into place, are forwarded to Checkbox and the Text calls. When
 * the group ends, a restart lambda is registered with the original arguments so the row can
 * recompose on its own.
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
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.theme.AppColors;
import theme.AppTheme;

import com.android.ienjoy.app.R$string;
import com.android.ienjoy.app.data.entities.VideoSource;

public abstract class ImportSourceItemKt {
   public static final void ImportSourceItem(Modifier modifier, VideoSource item, boolean selected, int action, Function1 onSelectedChange, Composer $composer, int $changed, int $default) {
      // The group key lets the runtime match this call's slots across compositions, and it must be
      // closed by the endRestartGroup at the end.
      Composer composer = $composer.startRestartGroup(2046700438);
      // Bits of $dirty record which arguments changed since the last composition.
      int modifierDefault = $default & 1;
      Modifier currentModifier;
      int $dirty;
      // A defaulted modifier gets 6 (0b110) in its slot without asking the composer; when the
      // caller already set bits in $changed & 0xe, those are kept as they are.
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
         currentModifier = modifier;
      } else if (($changed & 0xe) == 0) {
         currentModifier = modifier;
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         currentModifier = modifier;
         $dirty = $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         $dirty |= composer.changed(item) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         $dirty |= composer.changed(selected) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         $dirty |= composer.changed(action) ? 2048 : 1024;
      }

      if (($default & 0x10) != 0) {
         $dirty |= 0x6000;
      } else if (($changed & 0xe000) == 0) {
         $dirty |= composer.changedInstance(onSelectedChange) ? 16384 : 8192;
      }

      // The mask keeps the low two bits of each three-bit slot, and 9362 is 0b10 in all five
      // slots. A slot has that value when changed() returned false (2, 16, 128, 1024, 8192) or
      // when the argument was defaulted (6, 0x30, ...). A single changed slot (4, 32, ...) forces
      // the row to be drawn again.
      if ((0xb6db & $dirty) == 9362 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Defaults are filled only on this path; on a skip, the previous output stays as it was.
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2046700438, $dirty, -1, "com.android.ienjoy.app.components.ImportSourceItem (ImportSourceItem.kt:27)");
         }

         Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
         // Keeps the modifier's bits and sets 0x180 in slot 2. After the >> 3 below, that becomes
         // 0x30, the slot of rowMeasurePolicy's second argument.
         int rowChanged = $dirty & 0xe | 0x180;
         composer.startReplaceableGroup(693286680);
         Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
         int policyChanged = rowChanged >> 3;
         MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(start, verticalAlignment, composer, policyChanged & 0x70 | policyChanged & 0xe);
         composer.startReplaceableGroup(-1323940314);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(currentModifier);
         // For each value the modifier slot can hold (2, 4 or 6), the shifted bits land above
         // 0x1c00, so this evaluates to 6 and the value handed to the materializer call below is
         // 0.
         int materializerChanged = (rowChanged << 3 & 0x70) << 9 & 0x1c00 | 6;
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // A first composition creates a new layout node; later compositions reuse the node
         // already recorded.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         Function2 setCompositeKeyHash = android.support.v4.media.u5d1.ץ(nodeCompanion, updater, rowMeasurePolicy, updater, currentCompositionLocalMap);
         // The composite key hash is written only for a new node or when the remembered hash
         // differs, so an unchanged node is not rewritten on every recomposition.
         if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), currentCompositeKeyHash)) {
            android.support.v4.media.u5d1.צ(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
         }

         android.support.v4.media.u5d1.ק(materializerChanged >> 3 & 0x70, modifierMaterializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
         RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
         // The checked color is the theme accent and the unchecked color is the theme content
         // color.
         CheckboxColors colors = CheckboxDefaults.INSTANCE.colors_5tl4gsc(AppTheme.getColors(composer).getAccent(), AppTheme.getColors(composer).getContent(), 0L, 0L, 0L, 0L, composer, CheckboxDefaults.$stable << 18, 60);
         composer.startReplaceableGroup(-118159209);
         // True only when onSelectedChange's slot holds 0b100, meaning the composer saw a
         // different callback instance.
         boolean callbackChanged = ($dirty & 0xe000) == 16384;
         Object rememberedValue = composer.rememberedValue();
         // A new checked-change callback is built from onSelectedChange when that callback changed
         // or the slot is still empty. Otherwise the stored value is reused, so an unchanged
         // callback does not produce a new instance.
         Function1 onCheckedChange = (Function1) (callbackChanged || rememberedValue == Composer.Companion.getEmpty()
               ? androidx.media3.datasource.cache.u5d2_2.ל(onSelectedChange, 2, composer) : rememberedValue);
         composer.endReplaceableGroup();
         // $dirty >> 6 & 0xe moves selected's bits into slot 0, where Checkbox takes its checked
         // argument.
         CheckboxKt.Checkbox(selected, onCheckedChange, null, false, colors, null, composer, $dirty >> 6 & 0xe, 44);
         String sourceGroup = item.getSourceGroup();
         // Example: name Movies with group Hub gives "Movies (Hub)"; a null or empty group gives
         // just "Movies".
         String title = sourceGroup != null && sourceGroup.length() != 0
               ? item.getSourceName() + " (" + item.getSourceGroup() + ")" : item.getSourceName();
         int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
         // The title stays on one line without wrapping and is cut with an ellipsis when it is too
         // long.
         TextKt.Text__4IGK_g(title, androidx.compose.foundation.layout.u5d4_2.א(rowScope, Modifier.Companion, 1.0F, false, 2, null), AppTheme.getColors(composer).getContent(), 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, null, composer, 0, 3120, 120824);
         // action is a string resource id, and $dirty >> 9 & 0xe forwards its bits as slot 0.
         String actionLabel = StringResources_androidKt.stringResource(action, composer, $dirty >> 9 & 0xe);
         long fontSize = TextUnitKt.getSp(14);
         composer.startReplaceableGroup(-118158675);
         // Known actions get fixed colors (import green, update cyan, skip red). Any other id
         // falls back to the theme content color.
         long color = action == R$string.source_import ? AppColors.green
               : action == R$string.source_update ? AppColors.cyan
               : action == R$string.source_skip ? AppColors.red : AppTheme.getColors(composer).getContent();
         composer.endReplaceableGroup();
         TextKt.Text__4IGK_g(actionLabel, null, color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
         if (androidx.compose.foundation.u5d0_2.ױ(composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      // A null scope means there is nothing to restart, so no lambda is registered.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The lambda reuses the original $changed and $default, so defaulted arguments are filled
         // in again on the next run.
         scope.updateScope(new ImportSourceItemRestart(currentModifier, item, selected, action, onSelectedChange, $changed, $default, 0));
      }

   }
}
