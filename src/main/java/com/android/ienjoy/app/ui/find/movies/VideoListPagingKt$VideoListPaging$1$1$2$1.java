package com.android.ienjoy.app.ui.find.movies;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.OnRemeasuredModifier;
import androidx.compose.ui.unit.IntSize;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
/**
 * A Modifier element that copies the measured height into heightState.
 */
public final class VideoListPagingKt$VideoListPaging$1$1$2$1 implements OnRemeasuredModifier {
    public final MutableIntState $heightState;

    public VideoListPagingKt$VideoListPaging$1$1$2$1(MutableIntState mutableInt) {
        this.$heightState = mutableInt;
    }

    /**
     * Called after every remeasure. The stored value is the IntSize height in pixels, and writing
     * it makes readers of heightState recompose with the new height.
     */
    @Override // androidx.compose.ui.layout.OnRemeasuredModifier
    public void onRemeasured_ozmzZPI(long size) {
        this.$heightState.setIntValue(IntSize.getHeight_impl(size));
    }

    /**
     * The Modifier methods forward to the default implementations of Modifier.Element.
     */
    @Override // androidx.compose.ui.Modifier
    public boolean any(Function1 predicate) {
        return OnRemeasuredModifier.super.any(predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public boolean all(Function1 predicate) {
        return OnRemeasuredModifier.super.all(predicate);
    }

    @Override // androidx.compose.ui.Modifier
    public Modifier then(Modifier other) {
        return OnRemeasuredModifier.super.then(other);
    }

    @Override // androidx.compose.ui.Modifier
    public Object foldIn(Object initial, Function2 operation) {
        return OnRemeasuredModifier.super.foldIn(initial, operation);
    }

    @Override // androidx.compose.ui.Modifier
    public Object foldOut(Object initial, Function2 operation) {
        return OnRemeasuredModifier.super.foldOut(initial, operation);
    }
}
