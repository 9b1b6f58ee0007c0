/*
 * Composable that lays out a paged video grid. It reads the density and the paging load states and
 * remembers an int state that starts at 0. It passes these, together with its arguments, into a
 * VideoGridBoxContent that runs inside BoxWithConstraints. The change status of each parameter is
 * packed into dirty so that an unchanged call can be skipped. On exit, a VideoListPagingRecompose
 * is registered to call the composable again with the same arguments, changed and defaults.
 */
package app.home.paging;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.paging.CombinedLoadStates;
import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
public abstract class VideoListPagingKt {
    public static final void VideoListPaging(Modifier modifier, LazyGridState state, LazyPagingItems items, int columns,
            Function1 itemContent, Function2 filterContent, Composer composer, int changed,
            int defaults) {
        // listState, lazyPagingItems and filterContent must be non-null; modifier and itemContent
        // may be left to their defaults.
        Intrinsics.checkNotNullParameter(state, "listState");
        Intrinsics.checkNotNullParameter(items, "lazyPagingItems");
        Intrinsics.checkNotNullParameter(filterContent, "filterContent");
        Composer innerComposer = composer.startRestartGroup(1042714457);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier resolvedModifier;
        // Each parameter takes three bits of dirty: modifier 0xe, state 0x70, items 0x380, columns
        // 0x1c00, itemContent 0xe000 and filterContent 0x70000. Within a slot, 4 means changed, 2
        // means unchanged, and 6 marks a defaulted parameter.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            resolvedModifier = Modifier.Companion;
        } else if ((changed & 0xe) == 0) {
            resolvedModifier = modifier;
            dirty = (innerComposer.changed(modifier) ? 4 : 2) | changed;
        } else {
            resolvedModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= innerComposer.changed(state) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= innerComposer.changed(items) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= innerComposer.changed(columns) ? 2048 : 1024;
        }
        int itemContentDefault = defaults & 0x10;
        Function1 resolvedItemContent;
        if (itemContentDefault != 0) {
            dirty |= 0x6000;
            resolvedItemContent = itemContent;
        } else if ((0xe000 & changed) == 0) {
            resolvedItemContent = itemContent;
            dirty |= innerComposer.changedInstance(itemContent) ? 16384 : 8192;
        } else {
            resolvedItemContent = itemContent;
        }
        int filterContentDirty;
        if ((defaults & 0x20) != 0) {
            // 196608 is 0x30000, the default marker 6 shifted into the filterContent slot.
            filterContentDirty = 196608;
            dirty |= filterContentDirty;
        } else if ((0x70000 & changed) == 0) {
            filterContentDirty = innerComposer.changedInstance(filterContent) ? 131072 : 65536;
            dirty |= filterContentDirty;
        }
        // Skip recomposition when no parameter changed
        if ((0x5b6db & dirty) == 74898 && innerComposer.getSkipping()) {
            innerComposer.skipToGroupEnd();
        } else {
            // The itemContent default is applied only when composing, so a skipped call keeps the passed value.
            if (modifierDefault != 0) {
                resolvedModifier = Modifier.Companion;
            }
            if (itemContentDefault != 0) {
                // A defaulted itemContent becomes null here, so VideoGridBoxContent may receive no
                // item content.
                resolvedItemContent = null;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1042714457, dirty, -1,
                        "com.android.ienjoy.app.ui.find.movies.VideoListPaging (VideoListPaging.kt:41)");
            }
            Density density = innerComposer.consume(CompositionLocalsKt.getLocalDensity());
            CombinedLoadStates loadStates = items.getLoadState();
            innerComposer.startReplaceableGroup(-502314746);
            // The int state is created once for this call site, starts at 0 and is reused across
            // recompositions.
            Object value = innerComposer.rememberedValue();
            if (value == Composer.Companion.getEmpty()) {
                value = SnapshotIntStateKt.mutableIntStateOf(0);
                innerComposer.updateRememberedValue(value);
            }
            MutableIntState widthState = (MutableIntState) value;
            innerComposer.endReplaceableGroup();
            // A new content object is built on every composition and carries the latest density,
            // load states and arguments.
            final VideoGridBoxContent content = new VideoGridBoxContent(columns, resolvedModifier, state, widthState, density,
                            loadStates, items, filterContent, resolvedItemContent);
            BoxWithConstraintsKt.BoxWithConstraints(null, null, false,
                    (Function3) ComposableLambdaKt.composableLambda(innerComposer, 266022575, true,
                    (Function3<BoxWithConstraintsScope, Composer, Integer, Unit>) (scope, boxComposer, boxChanged) -> {
                        content.invoke(scope, boxComposer, boxChanged);
                        return Unit.INSTANCE;
                    }),
                    innerComposer, 3072, 7);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scope = innerComposer.endRestartGroup();
        if (scope != null) {
            // The original changed and defaults are passed rather than dirty, so the next run
            // detects changes again; resolvedModifier and resolvedItemContent hold the values
            // resolved in this run.
            scope.updateScope(new VideoListPagingRecompose(resolvedModifier, state, items, columns,
                    resolvedItemContent, filterContent, changed, defaults));
        }
    }
}
