package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * Fallback debug run for input that is neither a web URL nor a "find:" or "play:" command;
 * inputContent reaches it unchanged.
 */
public final class DetailContentComposable extends SuspendLambda implements Function2 {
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
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and find runs, with 15000L and 544. ErrorMessageReporter
        // takes variant 3, and BrightnessSyncAction resets loadingState.
        u69b.u5f0.ױ((CoroutineScope) this.L$0, new ParseVideoUrlCoroutine(sourceDebugViewModel, null), new StartSearchDebugCoroutine(sourceDebugViewModel, null),
                new DebugResultEmitter(sourceDebugViewModel, null, 1), new ErrorMessageReporter(sourceDebugViewModel, null, 3), new BrightnessSyncAction(sourceDebugViewModel, null),
                new AnalyzeStateResetNotifier(sourceDebugViewModel, null), 15000L, null, 544);
        return Unit.INSTANCE;
    }
}
