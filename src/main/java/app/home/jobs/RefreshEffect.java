package app.home.jobs;

import com.android.ienjoy.app.ui.home.HomeViewModel;

/**
 * Coroutine body that sends Refresh(true) to the view model once per launch. It completes without
 * suspending.
 */
public final class RefreshEffect extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final /* synthetic */ HomeViewModel $viewModel;

    public RefreshEffect(HomeViewModel $viewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$viewModel = $viewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        return new RefreshEffect(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RefreshEffect) create(coroutineScope, (u68b.u5d4_2) continuation))
                .invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        // A new event is built on every run, with the flag fixed at true.
        Refresh Event = new Refresh(true);
        this.$viewModel.onEvent(Event);
        return u687.u5da_2.א;
    }
}
