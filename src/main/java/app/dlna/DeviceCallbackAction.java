/*
 * Turns a one-argument callback into a suspend function of a device and a continuation. create
 * copies the device into item on a new instance, and invokeSuspend casts it back and passes it to
 * the callback.
 */
package app.dlna;

import com.android.ienjoy.app.data.model.DlnaDevice;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class DeviceCallbackAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function1 callback;

    /**
     * Set only by create, which each invoke call goes through before invokeSuspend runs.
     */
    public Object item;

    public DeviceCallbackAction(final Function1 callback, final Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        final var it = new DeviceCallbackAction(callback, completion);
        it.item = value;
        return it;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((DeviceCallbackAction) create((DlnaDevice) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // A failed resume result is rethrown here, before the callback can run.
        ResultKt.throwOnFailure($result);
        final var it = (DlnaDevice) item;
        callback.invoke(it);
        return Unit.INSTANCE;
    }
}
