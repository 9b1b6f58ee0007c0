/*
 * Records the height from each remeasure into a shared MutableIntState, so any code reading that
 * state sees the latest measured height.
 */
package com.android.ienjoy.app.ui.find.movies;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifier;
import androidx.compose.ui.u5d0_2;
import androidx.compose.ui.u5d1;
import androidx.compose.ui.unit.IntSize;

import u691.u5d2_2;
import u691.u5d4_2;

public final class VideoListPagingKt$VideoListPaging$1$1$2$1 implements OnRemeasuredModifier {
    /**
     * Shared with the code that built this modifier; only the height is ever written to it.
     */
    public final MutableIntState $heightState;

    public VideoListPagingKt$VideoListPaging$1$1$2$1(MutableIntState mutableInt) {
        this.$heightState = mutableInt;
    }

    @Override // androidx.compose.ui.layout.OnRemeasuredModifier
    public void onRemeasured_ozmzZPI(long size) {
        // IntSize packs width and height into one long and only the height is extracted, so a
        // change in width alone writes an unchanged value.
        this.$heightState.setIntValue(IntSize.getHeight_impl(size));
    }

    @Override // androidx.compose.ui.Modifier
    public boolean any(u5d2_2 predicate) {
        // This method and the other Modifier methods below pass this element straight to static
        // helpers and add no behavior of their own.
        return u5d1.ב(this, predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public boolean all(u5d2_2 predicate) {
        return u5d1.א(this, predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public Modifier then(Modifier other) {
        return u5d0_2.א(this, other);
    }

    @Override // androidx.compose.ui.Modifier
    public Object foldIn(Object initial, u5d4_2 operation) {
        return u5d1.ג(this, initial, operation);
    }

    @Override // androidx.compose.ui.Modifier
    public Object foldOut(Object initial, u5d4_2 operation) {
        return u5d1.ד(this, initial, operation);
    }
}
