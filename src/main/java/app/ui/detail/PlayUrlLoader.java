/*
 * Suspend lambda that starts loading for one PlayUrl by launching two coroutines in the scope it
 * was invoked with: one running SaveVideoContinuation and one running RefreshContinuation for the
 * same URL and view model. Both start at once in default mode, so they run concurrently and
 * neither waits for the other. Only the refresh job is kept, in the view model's loadJob, and the
 * lambda itself returns Unit right after launching.
 */
package app.ui.detail;

import com.android.ienjoy.app.data.entities.PlayUrl;
import com.android.ienjoy.app.ui.detail.DetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class PlayUrlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from invoke's first argument. invokeSuspend launches into this scope, so it
     * must be set before the body runs.
     */
    public Object scope;
    public final PlayUrl url;
    public final DetailViewModel viewModel;

    public PlayUrlLoader(PlayUrl playUrl, DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.url = playUrl;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PlayUrlLoader playUrlLoader = new PlayUrlLoader(this.url, this.viewModel, continuation);
        playUrlLoader.scope = obj;
        return playUrlLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayUrlLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveVideoContinuation(this.url, this.viewModel, null));
        DetailViewModel detailViewModel = this.viewModel;
        // Assigning loadJob replaces any earlier job reference; the earlier job is not cancelled
        // here.
        detailViewModel.loadJob = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshContinuation(this.url, detailViewModel, null));
        return Unit.INSTANCE;
    }
}
