package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * Debug run for "find:" input, launched by ControllerAction only after the prefix is stripped from
 * inputContent.
 */
public final class HandleFindCommand extends SuspendLambda implements Function2 {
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
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and fallback runs, with 15000L and 544.
        // ErrorMessageReporter takes variant 1, and ClearOpenDialogRetryJob resets loadingState.
        u69b.u5f0.ױ((CoroutineScope) this.L$0, new VideoSourceFetcher(sourceDebugViewModel, null), new StartFindReporter(sourceDebugViewModel, null),
                new DebugResultEmitter(sourceDebugViewModel, null, 0), new ErrorMessageReporter(sourceDebugViewModel, null, 1), new ClearOpenDialogRetryJob(sourceDebugViewModel, null),
                new AnalyzeUrlTimeoutNotifier(sourceDebugViewModel, null), 15000L, null, 544);
        return Unit.INSTANCE;
    }
}
