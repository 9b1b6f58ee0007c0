package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;

/**
 * Coroutine body that sends CancelSearch to the view model once per launch. It completes without
 * suspending.
 */
public final class CancelSearchEffect extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final /* synthetic */ HomeViewModel $viewModel;

    public CancelSearchEffect(HomeViewModel $viewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        // A new instance per launch keeps runs separate while they share one view model.
        return new CancelSearchEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((CancelSearchEffect) create(coroutineScope, (u68b.u5d4_2) continuation))
                .invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        CancelSearch Event = CancelSearch.INSTANCE;
        this.$viewModel.onEvent(Event);
        return u687.u5da_2.א;
    }
}
