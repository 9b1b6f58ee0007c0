package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;

import common.Checks;
import coroutine.Resumable;
import functions.ComposableFunction2;
import state.MutableStateHolder;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Takes an int and stores whether it equals zero into the last flag of HomeState.
 */
public final class SetLoadingState extends SuspendBlock implements ComposableFunction2 {
    public final HomeViewModel viewModel;
    /**
     * Holds the int argument here, not a resume state.
     */
    public int label;

    public SetLoadingState(HomeViewModel homeViewModel, Resumable $completion) {
        super(2, $completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        SetLoadingState setLoadingState = new SetLoadingState(this.viewModel, completion);
        // Throws ClassCastException when value is not a Number.
        Number number = (Number) value;
        setLoadingState.label = number.intValue();
        return setLoadingState;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        SetLoadingState setLoadingState = (SetLoadingState) create(Integer.valueOf(((Number) obj).intValue()), (Resumable) $completion);
        setLoadingState.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        int it = this.label;
        HomeViewModel $this$update$iv = this.viewModel;
        MutableStateHolder this_$iv = $this$update$iv.uiState;
        Object oldValue;
        HomeState newValue;
        do {
            oldValue = this_$iv.getValue();
            // 32767 is 0x7FFF, with bits 0 to 14 set and bit 15 clear. it == 0 goes in the
            // sixteenth value slot, so 0 gives true and any other number gives false.
            newValue = HomeState.copy$default((HomeState) oldValue, null, null, null, false, null, false, false, false, false, null, false, null, false, false, null, it == 0, 32767);
        } while (!this_$iv.compareAndSet(oldValue, newValue));
        return UnitValue.INSTANCE;
    }
}
