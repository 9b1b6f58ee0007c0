/*
 * Coroutine body for a web URL input: ControllerAction builds a Video from the text and launches
 * this with it. It passes launchWithTimeout the scope from L$0, a body that loads the video's
 * detail page, and null where the other runs give a start message. It also passes a result body
 * that reports the loaded Video, the error reporter, ClearOpenDialogJob, a timeout watcher and
 * 15000L. The source used for loading is read from sourceState when that body runs, not when this
 * object is created.
 */
package app.source.debug;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import app.dlna.DebugResultReporter;

import app.dlna.VideoFetcher;
import app.http.LaunchWithTimeoutKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class LifecycleObserverEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final SourceDebugViewModel $model;
    /**
     * Video built from the web URL input; each instance made by create carries the same one.
     */
    public final Video $video;

    public LifecycleObserverEffect(SourceDebugViewModel sourceDebugViewModel, Video video, Continuation continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
        this.$video = video;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create copies both captured values so the new instance loads the same video for the same
        // model.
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
        // Kept in a final local because the result body hands this outer scope to reportVideo,
        // rather than the scope that body receives.
        final CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        final Video video = this.$video;
        // Same call shape as the find and fallback runs: the detail page is parsed with the
        // current source, then 15000L. There is no start message here, and ClearOpenDialogJob
        // resets loadingState.
        LaunchWithTimeoutKt.launchWithTimeout(coroutineScope, (scope, c) -> VideoFetcher.INSTANCE.loadVideoDetail(((SourceDebugState) sourceDebugViewModel.sourceState.getValue()).source, video, null, c), null,
                (scope, v, c) -> new DebugResultReporter(sourceDebugViewModel).reportVideo(coroutineScope, (Video) v, c), (scope, e, c) -> new ErrorMessageReporter(sourceDebugViewModel).reportError((Throwable) e, c), new ClearOpenDialogJob(sourceDebugViewModel, null),
                (scope, c) -> new AnalyzeTimeoutWatcher(sourceDebugViewModel).watch(c), 15000L);
        return Unit.INSTANCE;
    }
}
