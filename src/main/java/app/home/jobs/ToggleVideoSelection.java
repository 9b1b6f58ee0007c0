package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.home.HomeViewModel;

import java.util.ArrayList;

import collectionutil.ListUtils;
import common.Checks;
import coroutine.Resumable;
import functions.ComposableFunction2;
import scopes.LaunchScope;
import state.MutableStateHolder;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Flips one video's membership in selectedList: removes it when present, otherwise appends it at
 * the end.
 */
public final class ToggleVideoSelection extends SuspendBlock implements ComposableFunction2 {
    public final HomeViewModel model;
    public final Video video;
    public Object scope;

    public ToggleVideoSelection(Video videoVar, HomeViewModel $this, Resumable $completion) {
        super(2, $completion);
        this.model = $this;
        this.video = videoVar;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        HomeViewModel model = this.model;
        Video video = this.video;
        ToggleVideoSelection toggleVideoSelection = new ToggleVideoSelection(video, model, completion);
        toggleVideoSelection.scope = value;
        return toggleVideoSelection;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        ToggleVideoSelection toggleVideoSelection = (ToggleVideoSelection) create((LaunchScope) obj, (Resumable) $completion);
        toggleVideoSelection.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        LaunchScope $this$launch = (LaunchScope) this.scope;
        // Membership uses Video.equals, and remove drops only the first equal entry.
        ArrayList current = ListUtils.toMutableList(((HomeState) this.model.uiState.getValue()).selectedList);
        if (current.contains(this.video)) {
            current.remove(this.video);
        } else {
            current.add(this.video);
        }
        MutableStateHolder this_$iv_$iv$iv$iv;
        Object oldValue$iv$iv$iv;
        HomeState newValue$iv$iv;
        // The loop retries until compareAndSet wins, so fields changed meanwhile by other writers
        // are kept. current is built once above, not on each retry.
        do {
            this_$iv_$iv$iv$iv = this.model.uiState;
            oldValue$iv$iv$iv = this_$iv_$iv$iv$iv.getValue();
            HomeState $this$update$iv$iv = (HomeState) oldValue$iv$iv$iv;
            // 63487 is 0xF7FF, with every one of the low sixteen bits set except bit 11. current
            // goes in the twelfth value slot.
            newValue$iv$iv = HomeState.copy$default($this$update$iv$iv, null, null, null, false, null, false, false, false, false, null, false, current, false, false, null, false, 63487);
        } while (!this_$iv_$iv$iv$iv.compareAndSet(oldValue$iv$iv$iv, newValue$iv$iv));
        return UnitValue.INSTANCE;
    }
}
