package app.ui.detail;

import async.Completion;
import base.VoidValue;
import blocks.SuspendBlock;
import functions.ComposableFunction3;
import support.Checks;

/**
 * Handles a failure by receiving the error as the second of three arguments. It returns without
 * rethrowing, so the error goes no further from here.
 */
public final class DetailErrorHandler extends SuspendBlock implements ComposableFunction3 {
    public Throwable error;

    public DetailErrorHandler(int i, Completion continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Completion continuation = (Completion) obj3;
        DetailErrorHandler detailErrorHandler = new DetailErrorHandler(3, continuation);
        detailErrorHandler.error = (Throwable) obj2;
        return detailErrorHandler.invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        Throwable th = this.error;
        // Only checks that the error is non-null; nothing else is done with it.
        Checks.checkNotNullParameter(th, "<this>");
        return VoidValue.INSTANCE;
    }
}
