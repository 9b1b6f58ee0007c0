package app.ui.detail;

import com.android.ienjoy.app.data.AppDatabaseKt;
import com.android.ienjoy.app.data.dao.VideoDao;
import com.android.ienjoy.app.data.entities.PlayUrl;
import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.detail.DetailViewModel;
import app.dlna.VideoFetcher;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
/**
 * The save job of PlayUrlLoader: the page's video, which names the picked episode, is written to
 * the history. A video already there is updated; any other is added with the page's play lines and
 * episodes, and the page then counts it as watched.
 */
public final class SaveVideoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public DetailUiState state;
    public final PlayUrl url;
    public final DetailViewModel viewModel;

    public SaveVideoContinuation(PlayUrl playUrl, DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.url = playUrl;
        this.viewModel = detailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SaveVideoContinuation(this.url, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveVideoContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // label is the step a resume goes on with: 1 saves the play data, 2 marks the video
        // watched, 3 ends the job.
        switch (this.label) {
            case 0:
                this.state = (DetailUiState) this.viewModel.uiState.getValue();
                VideoDao videoDao = AppDatabaseKt.getAppDb().getVideoDao();
                Video[] videos = {this.state.video};
                this.label = this.state.isWatched ? 3 : 1;
                Object saved = this.state.isWatched ? videoDao.update(videos, this) : videoDao.insert(videos, this);
                if (saved == CoroutineSingletons.COROUTINE_SUSPENDED || this.label == 3) {
                    return saved;
                }
            case 1:
                this.label = 2;
                if (VideoFetcher.INSTANCE.syncPlayData(this.state.video, this.state.playLines, new ArrayList<>(this.state.playUrls), this) == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
            case 2:
                this.label = 3;
                MutableStateFlow mutableState2 = this.viewModel.uiState;
                // Only isWatched is replaced (set to true): 8388605 clears the 2 bit of the mask.
                while (true) {
                    Object value = mutableState2.getValue();
                    if (mutableState2.compareAndSet(value, DetailUiState.copy((DetailUiState) value, null, true, false, null, null, false, false, null, null, null, 0, false, false, null, false, false, null, null, false, false, false, false, 8388605))) {
                        return Unit.INSTANCE;
                    }
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
