package app.source.debug;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import app.dlna.DebugResultReporter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * Debug run for URL input; it carries the Video built from the URL. L$0 is the scope from create
 * and is also handed to DebugResultReporter.
 */
public final class LifecycleObserverEffect extends SuspendLambda implements Function2 {
    public Object L$0;
    public final SourceDebugViewModel $model;
    public final Video $video;

    public LifecycleObserverEffect(SourceDebugViewModel sourceDebugViewModel, Video video, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
        this.$video = video;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LifecycleObserverEffect lifecycleObserverEffect = new LifecycleObserverEffect(this.$model, this.$video, continuation);
        lifecycleObserverEffect.L$0 = value;
        return lifecycleObserverEffect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        LifecycleObserverEffect lifecycleObserverEffect = (LifecycleObserverEffect) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lifecycleObserverEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same call shape as the find and fallback runs: six bodies, then 15000L and mask 544.
        // Here ErrorMessageReporter takes variant 0, and ClearOpenDialogJob resets loadingState.
        u69b.u5f0.ױ(coroutineScope, new EditSourceEvent(sourceDebugViewModel, this.$video, null), new DismissEvent(sourceDebugViewModel, null),
                new DebugResultReporter(sourceDebugViewModel, coroutineScope, null), new ErrorMessageReporter(sourceDebugViewModel, null, 0), new ClearOpenDialogJob(sourceDebugViewModel, null),
                new AnalyzeTimeoutWatcher(sourceDebugViewModel, null), 15000L, null, 544);
        return Unit.INSTANCE;
    }
}
