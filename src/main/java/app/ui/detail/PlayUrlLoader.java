package app.ui.detail;

import com.android.ienjoy.app.data.entities.PlayUrl;

import async.Completion;
import base.VoidValue;
import blocks.SuspendBlock;
import functions.ComposableFunction2;
import scopes.TaskScope;
import support.Checks;
import support.ScreenState;

/**
 * Starts two jobs in the caller's scope for one PlayUrl: a save and a refresh. They run side by
 * side, so launch order does not fix finish order.
 */
public final class PlayUrlLoader extends SuspendBlock implements ComposableFunction2 {
    public Object scope;
    public final PlayUrl url;
    public final DetailViewModel viewModel;

    public PlayUrlLoader(PlayUrl playUrl, DetailViewModel detailViewModel, Completion continuation) {
        super(2, continuation);
        this.url = playUrl;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Completion create(Object obj, Completion continuation) {
        PlayUrlLoader playUrlLoader = new PlayUrlLoader(this.url, this.viewModel, continuation);
        playUrlLoader.scope = obj;
        return playUrlLoader;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayUrlLoader) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        TaskScope coroutineScope = (TaskScope) this.scope;
        ScreenState.launch(coroutineScope, null, 0, new SaveVideoContinuation(this.url, this.viewModel, null), 3);
        DetailViewModel detailViewModel = this.viewModel;
        // Only the refresh job is kept in loadJob. The save job is not tracked there.
        detailViewModel.loadJob = ScreenState.launch(coroutineScope, null, 0, new RefreshContinuation(this.url, detailViewModel, null), 3);
        return VoidValue.INSTANCE;
    }
}
