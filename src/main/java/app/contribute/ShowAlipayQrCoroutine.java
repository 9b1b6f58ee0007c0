/*
 * A coroutine body that opens the URL held in the alipay_qrcode string resource with the captured
 * Context. create builds a fresh instance bound to the given continuation and carries the context
 * over. invoke builds that instance and runs invokeSuspend at once on the calling thread.
 * invokeSuspend rethrows a failed incoming result before opening anything.
 */
package app.contribute;

import android.content.Context;

import com.android.ienjoy.app.R;
import app.toast.ContextUtils;

import kotlin.Unit;

public final class ShowAlipayQrCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context context;

    public ShowAlipayQrCoroutine(Context context, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ShowAlipayQrCoroutine(this.context, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument is cast to CoroutineScope only to satisfy the launch contract; the
        // scope is not stored.
        ShowAlipayQrCoroutine coroutine = (ShowAlipayQrCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Unit unit = Unit.INSTANCE;
        kotlin.ResultKt.throwOnFailure(result);
        ContextUtils.openUrlFromResource(this.context, R.string.alipay_qrcode);
        return unit;
    }
}
