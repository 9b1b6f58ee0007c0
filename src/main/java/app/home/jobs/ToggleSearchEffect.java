package app.home.jobs;

import androidx.compose.runtime.State;

/**
 * Coroutine body that runs once per launch. It reports the opposite of searchState to onToggle and
 * finishes without suspending.
 */
public final class ToggleSearchEffect extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final /* synthetic */ u691.u5d2_2 $onToggle;
    public final /* synthetic */ State<Boolean> $searchState;

    public ToggleSearchEffect(u691.u5d2_2 $onToggle, State<Boolean> $searchState, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$onToggle = $onToggle;
        this.$searchState = $searchState;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        // Each launch gets a new instance that shares the captured callback and state.
        return new ToggleSearchEffect(this.$onToggle, this.$searchState, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ToggleSearchEffect) create(coroutineScope, (u68b.u5d4_2) continuation))
                .invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        boolean z = false;
        u63a.u5d1.ه(obj);
        u691.u5d2_2 onToggle = this.$onToggle;
        // The state is read when the body runs, so the toggle uses the latest value.
        if (!this.$searchState.getValue().booleanValue()) {
            z = true;
        }
        onToggle.invoke(Boolean.valueOf(z));
        return u687.u5da_2.א;
    }
}
