/*
 * Coroutine body that takes an integer and writes whether it equals zero into the 16th field of
 * HomeViewModel's uiState. It retries until its compareAndSet wins.
 */
package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SetLoadingState extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public int label;

    public SetLoadingState(HomeViewModel homeViewModel, Continuation $completion) {
        super(2, $completion);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetLoadingState setLoadingState = new SetLoadingState(this.viewModel, completion);
        Number number = (Number) value;
        // Here label carries the integer argument, not a resume point, and invokeSuspend reads it
        // back as it.
        setLoadingState.label = number.intValue();
        return setLoadingState;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        // Any Number is narrowed to int first, so 2.7 arrives as 2.
        SetLoadingState setLoadingState = (SetLoadingState) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) $completion);
        setLoadingState.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        int it = this.label;
        HomeViewModel $this$update$iv = this.viewModel;
        MutableStateFlow this_$iv = $this$update$iv.uiState;
        Object oldValue;
        HomeState newValue;
        // The read, copy and compareAndSet repeat until no other writer has changed uiState
        // between the read and the write.
        do {
            oldValue = this_$iv.getValue();
            // Mask 32767 sets bits 0 to 14, so every field but the 16th is kept from oldValue. The
            // 16th becomes true for 0 and false for, say, 3.
            newValue = HomeState.copy$default((HomeState) oldValue, null, null, null, false, null, false, false, false, false, null, false, null, false, false, null, it == 0, 32767);
        } while (!this_$iv.compareAndSet(oldValue, newValue));
        return Unit.INSTANCE;
    }
}
