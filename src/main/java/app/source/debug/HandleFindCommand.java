/*
 * Coroutine body that ControllerAction launches for a "find:" command, after the prefix has been
 * cut from inputContent. It hands launchWithTimeout the scope from L$0 and seven further
 * arguments: VideoSourceFetcher, StartFindReporter, the result emitter, the error reporter,
 * ClearOpenDialogRetryJob, AnalyzeUrlTimeoutNotifier and 15000L. Every helper receives the same
 * view model, and a new helper object is built each time a lambda runs. invokeSuspend only starts
 * the run.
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
public final class HandleFindCommand extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the scope passed to create; it is null until create has set it.
     */
    public Object L$0;
    public final SourceDebugViewModel $model;

    public HandleFindCommand(SourceDebugViewModel sourceDebugViewModel, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        HandleFindCommand handleFindCommand = new HandleFindCommand(this.$model, continuation);
        handleFindCommand.L$0 = value;
        return handleFindCommand;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HandleFindCommand handleFindCommand = (HandleFindCommand) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        handleFindCommand.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Captured by every lambda below, so fetch, report, emit and reset all work on the same
        // model.
        final SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and fallback runs, with 15000L. DebugResultEmitter
        // reports a find (mode 0), and ClearOpenDialogRetryJob resets loadingState.
        LaunchWithTimeoutKt.launchWithTimeout((CoroutineScope) this.L$0, (scope, c) -> new VideoSourceFetcher(sourceDebugViewModel).fetch(c), (scope, c) -> new StartFindReporter(sourceDebugViewModel).report(c),
                (scope, list, c) -> new DebugResultEmitter(sourceDebugViewModel, 0).emitResults((List) list, c), (scope, e, c) -> new ErrorMessageReporter(sourceDebugViewModel).reportError((Throwable) e, c), new ClearOpenDialogRetryJob(sourceDebugViewModel, null),
                (scope, c) -> new AnalyzeUrlTimeoutNotifier(sourceDebugViewModel).notify(c), 15000L);
        return Unit.INSTANCE;
    }
}
