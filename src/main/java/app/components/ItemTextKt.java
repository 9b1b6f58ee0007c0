/*
 * Draws a single styled text item whose optional arguments fall back to 13 sp, normal weight, the
 * theme content color and one line. Each argument's change bits are packed into $dirty, and when
 * all of them report unchanged and the composer allows it, the previous output is kept. Otherwise
 * defaults are filled in, weight and color are chosen from bold and tertiary, and the bits are
 * shifted to the positions Text expects. Overflow is always cut with an ellipsis.
 */
package app.components;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;

import theme.AppTheme;

public abstract class ItemTextKt {
   public static final void ItemText(Modifier modifier, String text, long fontSize, boolean bold, boolean tertiary, int maxLines, Composer $composer, int $changed, int $default) {
      Composer composer = $composer.startRestartGroup(1509986881);
      // Bits of $dirty record which arguments changed since the last composition.
      int modifierDefault = $default & 1;
      int $dirty;
      if (modifierDefault != 0) {
         $dirty = $changed | 6;
      } else if (($changed & 0xe) == 0) {
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      if (($default & 2) != 0) {
         $dirty |= 0x30;
      } else if (($changed & 0x70) == 0) {
         $dirty |= composer.changed(text) ? 32 : 16;
      }

      int fontSizeDefault = $default & 4;
      if (fontSizeDefault != 0) {
         $dirty |= 0x180;
      } else if (($changed & 0x380) == 0) {
         $dirty |= composer.changed(fontSize) ? 256 : 128;
      }

      int boldDefault = $default & 8;
      if (boldDefault != 0) {
         $dirty |= 0xc00;
      } else if (($changed & 0x1c00) == 0) {
         $dirty |= composer.changed(bold) ? 2048 : 1024;
      }

      int tertiaryDefault = $default & 0x10;
      if (tertiaryDefault != 0) {
         $dirty |= 0x6000;
      } else if ((0xe000 & $changed) == 0) {
         $dirty |= composer.changed(tertiary) ? 16384 : 8192;
      }

      int maxLinesDefault = $default & 0x20;
      if (maxLinesDefault != 0) {
         $dirty |= 0x30000;
      } else if ((0x70000 & $changed) == 0) {
         $dirty |= composer.changed(maxLines) ? 131072 : 65536;
      }

      Modifier currentModifier;
      // 74898 is 0b10 in the low two bits of each of the six slots. That value means unchanged or
      // defaulted; any slot that reports a change forces a redraw.
      if (($dirty & 0x5b6db) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         // On a skip, the modifier and other values stay as passed, so the restart lambda receives
         // them unchanged.
         currentModifier = modifier;
      } else {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         } else {
            currentModifier = modifier;
         }

         if (fontSizeDefault != 0) {
            // Default size is 13 sp; the other defaults are not bold, not tertiary and one line.
            fontSize = TextUnitKt.getSp(13);
         }

         if (boldDefault != 0) {
            bold = false;
         }

         if (tertiaryDefault != 0) {
            tertiary = false;
         }

         if (maxLinesDefault != 0) {
            maxLines = 1;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1509986881, $dirty, -1, "com.android.ienjoy.app.components.ItemText (ItemText.kt:22)");
         }

         FontWeight.Companion weights = FontWeight.Companion;
         FontWeight weight = bold ? weights.getW600() : weights.getNormal();
         long color;
         // Each branch opens a group with its own key, so the slot table tells the two color paths
         // apart.
         if (tertiary) {
            composer.startReplaceableGroup(-244280674);
            color = AppTheme.getColors(composer).getAccent();
         } else {
            composer.startReplaceableGroup(-244280646);
            color = AppTheme.getColors(composer).getContent();
         }

         composer.endReplaceableGroup();
         int ellipsis = TextOverflow.Companion.getEllipsis_gIe3tQ8();
         int shiftedDirty = $dirty << 3;
         // The first flag moves text to slot 0, modifier to slot 1 and fontSize to slot 3. The
         // second moves maxLines from bits 15-17 to slot 3 of Text's later argument group and
         // marks overflow in slot 1 with 0x30.
         TextKt.Text__4IGK_g(text, currentModifier, color, fontSize, null, weight, null, 0L, null, null, 0L, ellipsis, false, maxLines, 0, null, null, composer, $dirty >> 3 & 0xe | shiftedDirty & 0x70 | shiftedDirty & 0x1c00, $dirty >> 6 & 0x1c00 | 0x30, 120784);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // Resolved defaults are passed, but $default still carries the default bits, so the next
         // run overwrites them with the same defaults.
         scope.updateScope(new ItemTextRestart(currentModifier, text, fontSize, bold, tertiary, maxLines, $changed, $default));
      }

   }
}
