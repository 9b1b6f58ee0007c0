/*
 * Coroutine body for ControllerAction's last branch, used when the input is neither a web URL nor
 * a "find:" or "play:" command. It takes the scope stored in L$0 by create and hands
 * launchWithTimeout seven arguments, all bound to one view model. These are parseVideoUrl,
 * startSearchDebug, the result emitter, the error reporter, BrightnessSyncAction,
 * analyzeStateReset and 15000L. It starts the run and returns Unit without waiting for it.
 */
package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import app.http.LaunchWithTimeoutKt;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class DetailContentComposable extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Scope the run is launched in, set by create before invokeSuspend reads it.
     */
    public Object L$0;
    public final SourceDebugViewModel $model;

    public DetailContentComposable(SourceDebugViewModel sourceDebugViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        DetailContentComposable detailContentComposable = new DetailContentComposable(this.$model, continuation);
        detailContentComposable.L$0 = value;
        return detailContentComposable;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DetailContentComposable detailContentComposable = (DetailContentComposable) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        detailContentComposable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Every lambda captures this final local, so all the bodies act on the view model this job
        // was built with.
        final SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and find runs, with 15000L. DebugResultEmitter reports a
        // search (mode 1), and BrightnessSyncAction resets loadingState.
        LaunchWithTimeoutKt.launchWithTimeout((CoroutineScope) this.L$0, (scope, c) -> ParseVideoUrlCoroutineKt.parseVideoUrl(sourceDebugViewModel, c), (scope, c) -> StartSearchDebugCoroutineKt.startSearchDebug(sourceDebugViewModel, c),
                (scope, list, c) -> new DebugResultEmitter(sourceDebugViewModel, 1).emitResults((List) list, c), (scope, e, c) -> new ErrorMessageReporter(sourceDebugViewModel).reportError((Throwable) e, c), new BrightnessSyncAction(sourceDebugViewModel, null),
                (scope, c) -> AnalyzeStateResetNotifierKt.analyzeStateReset(sourceDebugViewModel, c), 15000L);
        return Unit.INSTANCE;
    }
}
