/*
 * Coroutine body that adds a video to HomeViewModel's selectedList when it is absent, or removes
 * it when present, then stores the new list in uiState. create keeps the captured model and video
 * and records the scope value, and invoke runs a fresh copy at once and returns Unit.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.home.HomeViewModel;

import java.util.List;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class ToggleVideoSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel model;
    public final Video video;
    public Object scope;

    public ToggleVideoSelection(Video videoVar, HomeViewModel $this, Continuation $completion) {
        super(2, $completion);
        this.model = $this;
        this.video = videoVar;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HomeViewModel model = this.model;
        Video video = this.video;
        ToggleVideoSelection toggleVideoSelection = new ToggleVideoSelection(video, model, completion);
        toggleVideoSelection.scope = value;
        return toggleVideoSelection;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        ToggleVideoSelection toggleVideoSelection = (ToggleVideoSelection) create((CoroutineScope) obj, (Continuation) $completion);
        toggleVideoSelection.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        // Works on a mutable copy, so the list held by the current state object is not changed in
        // place.
        List current = CollectionsKt.toMutableList(((HomeState) this.model.uiState.getValue()).selectedList);
        // Membership uses Video.equals, and remove drops only the first equal entry, so [a, b, a]
        // toggled with a becomes [b, a].
        if (current.contains(this.video)) {
            current.remove(this.video);
        } else {
            current.add(this.video);
        }
        MutableStateFlow this_$iv_$iv$iv$iv;
        Object oldValue$iv$iv$iv;
        HomeState newValue$iv$iv;
        // Loops until compareAndSet succeeds against the value just read.
        do {
            this_$iv_$iv$iv$iv = this.model.uiState;
            oldValue$iv$iv$iv = this_$iv_$iv$iv$iv.getValue();
            HomeState $this$update$iv$iv = (HomeState) oldValue$iv$iv$iv;
            // Mask 63487 is 0xF7FF, which clears only bit 11, so the 12th argument, current,
            // replaces selectedList and every other field comes from the old state.
            newValue$iv$iv = HomeState.copy$default($this$update$iv$iv, null, null, null, false, null, false, false, false, false, null, false, current, false, false, null, false, 63487);
        } while (!this_$iv_$iv$iv$iv.compareAndSet(oldValue$iv$iv$iv, newValue$iv$iv));
        return Unit.INSTANCE;
    }
}
