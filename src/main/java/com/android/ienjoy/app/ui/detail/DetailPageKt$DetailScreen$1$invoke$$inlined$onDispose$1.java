/*
 * Holds a lifecycle owner and an observer and, when Compose disposes the effect, removes that
 * observer from the owner's lifecycle.
 */
package com.android.ienjoy.app.ui.detail;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;


public final class DetailPageKt$DetailScreen$1$invoke$$inlined$onDispose$1 implements DisposableEffectResult {
    public final LifecycleEventObserver $observer;
    public final LifecycleOwner $owner;

    public DetailPageKt$DetailScreen$1$invoke$$inlined$onDispose$1(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver) {
        this.$owner = lifecycleOwner;
        this.$observer = lifecycleEventObserver;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public void dispose() {
        // After this runs, the observer receives no further events from this owner's lifecycle.
        this.$owner.getLifecycle().removeObserver(this.$observer);
    }
}
