package app.ui.detail;

import com.android.ienjoy.app.ui.detail.DetailViewModel;

import com.android.ienjoy.app.data.entities.PlayUrl;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
/**
 * Plays one PlayUrl: hands it to the view model as UpdatePlayPos, which saves it as the watched
 * episode and resolves its URL.
 */
public final class PlayUrlLoader extends SuspendLambda implements Function2<Object, Object, Object> {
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
        DetailViewModel detailViewModel = this.viewModel;
        // The view model's UpdatePlayPos branch saves the episode and keeps the URL load in
        // loadJob.
        detailViewModel.handleEvent(new UpdatePlayPos(this.url));
        return Unit.INSTANCE;
    }
}
