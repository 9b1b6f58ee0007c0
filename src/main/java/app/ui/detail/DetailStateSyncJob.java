package app.ui.detail;

import async.Completion;
import base.VoidValue;
import blocks.SuspendBlock;
import functions.ComposableFunction2;
import scopes.TaskScope;
import state.MutableState2;
import support.Checks;

/**
 * Ends loading by setting isLoading to false in the view model's state. All other fields keep
 * their current values.
 */
public final class DetailStateSyncJob extends SuspendBlock implements ComposableFunction2 {
    public final DetailViewModel viewModel;

    public DetailStateSyncJob(DetailViewModel detailViewModel, Completion continuation) {
        super(2, continuation);
        this.viewModel = detailViewModel;
    }

    @Override
    public final Completion create(Object obj, Completion continuation) {
        return new DetailStateSyncJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailStateSyncJob) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        MutableState2 mutableState2 = this.viewModel.uiState;
        // only isLoading is replaced (set to false)
        while (true) {
            // If compareAndSet fails, another update landed between the read and the write. The
            // loop rebuilds from the fresh value, so that update is not lost.
            Object value = mutableState2.getValue();
            // 8388603 is 8388607 minus 4. Every field except isLoading comes from the current
            // value, and only the third argument is used.
            if (mutableState2.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, false, false, null, null, false, false, null, null, null, 0, false, false, null, false, false, null, null, false, false, false, false, 8388603))) {
                return VoidValue.INSTANCE;
            }
        }
    }
}
