package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.ui.home.HomeViewModel;

import common.Checks;
import coroutine.Resumable;
import functions.ComposableFunction2;
import scopes.LaunchScope;
import suspending.SuspendBlock;
import unit.UnitValue;

/**
 * Launched block that hands the video's detail URL to HomeViewModel.onUrlFinished.
 */
public final class OpenDetailUrl extends SuspendBlock implements ComposableFunction2 {
    public final HomeViewModel viewModel;
    public final Video video;

    public OpenDetailUrl(Video videoVar, HomeViewModel $this, Resumable $completion) {
        super(2, $completion);
        this.viewModel = $this;
        this.video = videoVar;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        HomeViewModel homeViewModel = this.viewModel;
        Video video = this.video;
        return new OpenDetailUrl(video, homeViewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        OpenDetailUrl openDetailUrl = (OpenDetailUrl) create((LaunchScope) obj, (Resumable) $completion);
        openDetailUrl.invokeSuspend(UnitValue.INSTANCE);
        return UnitValue.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Checks.throwOnFailure($result);
        String detailUrl = this.video.getDetailUrl();
        HomeViewModel.onUrlFinished(this.viewModel, detailUrl);
        return UnitValue.INSTANCE;
    }
}
