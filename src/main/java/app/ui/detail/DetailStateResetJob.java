/*
 * Suspend job that sets isLoading to true in the view model's uiState and leaves every other field
 * as it was. The update is a read, copy and compareAndSet loop, so if another writer changes the
 * state between the read and the write, the attempt fails and the loop retries on the fresh value
 * instead of overwriting it.
 */
package app.ui.detail;

import com.android.ienjoy.app.ui.detail.DetailViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class DetailStateResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DetailViewModel viewModel;

    public DetailStateResetJob(DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = detailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailStateResetJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailStateResetJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow mutableState2 = this.viewModel.uiState;
        // only isLoading is replaced (set to true)
        while (true) {
            Object value = mutableState2.getValue();
            // Mask 8388603 is 8388607 minus 4, so copy keeps all 23 old fields except isLoading,
            // including changeSourceState.
            if (mutableState2.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, false, true, null, null, false, false, null, null, null, 0, false, false, null, false, false, null, null, false, false, false, false, 8388603))) {
                return Unit.INSTANCE;
            }
        }
    }
}
