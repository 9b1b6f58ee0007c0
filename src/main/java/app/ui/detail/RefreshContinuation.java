package app.ui.detail;

import com.android.ienjoy.app.data.entities.PlayUrl;
import com.android.ienjoy.app.ui.detail.DetailViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
/**
 * The refresh job of PlayUrlLoader: resolves the PlayUrl's real address with
 * DetailViewModel.getPlayUrl, which hands it to the player.
 */
public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final PlayUrl url;
    public final DetailViewModel viewModel;

    public RefreshContinuation(PlayUrl playUrl, DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.url = playUrl;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshContinuation(this.url, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Label 0 calls getPlayUrl; a resume after getPlayUrl suspended (label 1) ends the job.
        if (this.label != 0) {
            return Unit.INSTANCE;
        }
        this.label = 1;
        return this.viewModel.getPlayUrl(this.url, this);
    }
}
