/*
 * Shows a remote image inside a box filled with the theme surface color and clipped to the theme's
 * small shape. The image request goes to RemoteImage with the data string, an accessible label,
 * and a composable built from the chosen content scale. A missing description falls back to the
 * network_image string, and a missing scale falls back to Crop. As in the other composables,
 * $dirty collects per-argument change bits that let the call skip when nothing changed. The same
 * bits are forwarded in shifted form to RemoteImage.
 */
package app.components;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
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
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Objects;

import image.RemoteImageKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import theme.AppTheme;

import com.android.ienjoy.app.R$string;

public abstract class NetworkImageKt {
   public static final void NetworkImage(Modifier modifier, String data, String contentDescription, ContentScale contentScale, Composer $composer, int $changed, int $default) {
      Composer composer = $composer.startRestartGroup(441593441);
      // Bits of $dirty record which arguments changed since the last composition.
      int modifierDefault = $default & 1;
      int $dirty;
      Modifier currentModifier;
      // A defaulted modifier gets 0b110 in slot 0 without consulting the composer; caller-supplied
      // bits in $changed are kept.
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
         $dirty |= composer.changed(data) ? 32 : 16;
      }

      int descriptionDefault = $default & 4;
      String description;
      if (descriptionDefault != 0) {
         $dirty |= 0x180;
         description = contentDescription;
      } else if (($changed & 0x380) == 0) {
         description = contentDescription;
         $dirty |= composer.changed(contentDescription) ? 256 : 128;
      } else {
         description = contentDescription;
      }

      int scaleDefault = $default & 8;
      ContentScale scale;
      if (scaleDefault != 0) {
         $dirty |= 0xc00;
         scale = contentScale;
      } else if (($changed & 0x1c00) == 0) {
         scale = contentScale;
         $dirty |= composer.changed(contentScale) ? 2048 : 1024;
      } else {
         scale = contentScale;
      }

      // 1170 is 0b10 in each of the four slots, meaning every argument is unchanged or defaulted.
      if (($dirty & 0x16db) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         if (modifierDefault != 0) {
            currentModifier = Modifier.Companion;
         }

         if (descriptionDefault != 0) {
            // A null description is resolved further down to the network_image string resource,
            // not left empty.
            description = null;
         }

         if (scaleDefault != 0) {
            // Crop is the scale used when the caller gives none.
            scale = ContentScale.Companion.getCrop();
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(441593441, $dirty, -1, "com.android.ienjoy.app.components.NetworkImage (NetworkImage.kt:26)");
         }

         // The surface color is painted in the small shape first, and clip then applies the same
         // shape so the image drawn inside cannot spill past it.
         Modifier clippedModifier = ClipKt.clip(BackgroundKt.background_bw27NRU(currentModifier, AppTheme.getColors(composer).getSurface(), AppTheme.getShapes(composer).getSmall()), AppTheme.getShapes(composer).getSmall());
         Alignment center = Alignment.Companion.getCenter();
         composer.startReplaceableGroup(733328855);
         // Children of the box are centered.
         MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(center, false, composer, 6);
         composer.startReplaceableGroup(-1323940314);
         int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
         CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
         ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
         Function0 constructor = nodeCompanion.getConstructor();
         Function3 modifierMaterializerOf = LayoutKt.modifierMaterializerOf(clippedModifier);
         if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
         }

         composer.startReusableNode();
         // A new node is created only on first insertion; afterwards the existing node is reused.
         if (composer.getInserting()) {
            composer.createNode(constructor);
         } else {
            composer.useNode();
         }

         Composer updater = Updater.constructor_impl(composer);
         Function2 setCompositeKeyHash = android.support.v4.media.u5d1.ץ(nodeCompanion, updater, boxMeasurePolicy, updater, currentCompositionLocalMap);
         // The key hash is stored only for a new node or when the remembered value differs.
         if (updater.getInserting() || !Objects.equals(updater.rememberedValue(), currentCompositeKeyHash)) {
            android.support.v4.media.u5d1.צ(currentCompositeKeyHash, updater, currentCompositeKeyHash, setCompositeKeyHash);
         }

         android.support.v4.media.u5d1.ק(0, modifierMaterializerOf, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
         BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
         composer.startReplaceableGroup(-1059722043);
         // Example: a null description yields the localized network_image text, while "Poster" is
         // used as given.
         String label = description == null ? StringResources_androidKt.stringResource(R$string.network_image, composer, 0) : description;
         composer.endReplaceableGroup();
         // $dirty >> 3 & 0xe moves data's bits into slot 0 for RemoteImage. The content lambda
         // captures scale, so a new scale reaches the image through NetworkImageContent.
         RemoteImageKt.RemoteImage(data, label, null, null, null, null, null, 0.0F, null, 0, ComposableLambdaKt.composableLambda(composer, -1721102725, true, new NetworkImageContent(scale)), composer, $dirty >> 3 & 0xe, 6, 1020);
         if (androidx.compose.foundation.u5d0_2.ױ(composer)) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The resolved description and scale are passed, but $default keeps the default bits, so
         // they are filled in again on restart.
         scope.updateScope(new NetworkImageRestart(currentModifier, data, description, scale, $changed, $default, 0));
      }

   }
}
