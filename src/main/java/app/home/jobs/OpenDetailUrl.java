/*
 * Coroutine body that reads the video's detail URL and hands it to HomeViewModel.onUrlFinished.
 * create copies the captured video and view model onto a fresh instance bound to the given
 * completion, and invoke runs that copy straight away.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.home.HomeViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class OpenDetailUrl extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel viewModel;
    public final Video video;

    public OpenDetailUrl(Video videoVar, HomeViewModel $this, Continuation $completion) {
        super(2, $completion);
        this.viewModel = $this;
        this.video = videoVar;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        HomeViewModel homeViewModel = this.viewModel;
        Video video = this.video;
        return new OpenDetailUrl(video, homeViewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        // The scope passed in is cast but not kept, and invokeSuspend's return value is dropped in
        // favour of Unit.
        OpenDetailUrl openDetailUrl = (OpenDetailUrl) create((CoroutineScope) obj, (Continuation) $completion);
        openDetailUrl.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the resumed value is a failure, so a failed start never reaches
        // onUrlFinished.
        ResultKt.throwOnFailure($result);
        String detailUrl = this.video.getDetailUrl();
        this.viewModel.onUrlFinished(detailUrl);
        return Unit.INSTANCE;
    }
}
