/*
 * Three-argument suspend lambda that receives a Throwable as its second argument and completes
 * with Unit without rethrowing it, so the error is absorbed. invoke ignores the first argument and
 * builds a fresh instance for each call.
 */
package app.ui.detail;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
public final class DetailErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;

    public DetailErrorHandler(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Continuation continuation = (Continuation) obj3;
        DetailErrorHandler detailErrorHandler = new DetailErrorHandler(3, continuation);
        detailErrorHandler.error = (Throwable) obj2;
        return detailErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Only a failure passed in as the resume value is rethrown here; the stored error itself
        // is never thrown.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        // Throws NullPointerException if the second argument to invoke was null.
        Intrinsics.checkNotNullParameter(th, "<this>");
        return Unit.INSTANCE;
    }
}
