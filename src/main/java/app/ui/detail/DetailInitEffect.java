package app.ui.detail;

import android.content.Context;

import androidx.compose.runtime.State;

import app.player.ui.VideoPlayerController;
import app.toast.ContextUtils;

import async.Completion;
import base.VoidValue;
import blocks.SuspendBlock;
import functions.ComposableFunction2;
import scopes.TaskScope;
import support.Checks;

/**
 * Runs on a fresh instance built by create for each invoke, so the captured context, view model,
 * controller and state are shared between runs but nothing else is.
 */
public final class DetailInitEffect extends SuspendBlock implements ComposableFunction2 {
    public final VideoPlayerController callbacks;
    public final Context context;
    public final DetailViewModel viewModel;
    public final State uiState;

    public DetailInitEffect(Context context, DetailViewModel detailViewModel, VideoPlayerController videoPlayerController, State state, Completion continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = detailViewModel;
        this.callbacks = videoPlayerController;
        this.uiState = state;
    }

    @Override
    public final Completion create(Object obj, Completion continuation) {
        return new DetailInitEffect(this.context, this.viewModel, this.callbacks, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailInitEffect) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        VideoPlayerController videoPlayerController = this.callbacks;
        Context context = this.context;
        ContextUtils.toggleFullscreen(context, new BrightnessSyncAction(videoPlayerController, context, 1));
        // The event carries the opposite of the current isFullScreen: a state showing true sends
        // ChangeFullScreenState(false). uiState must hold a DetailUiState, or this cast fails.
        boolean z = !((DetailUiState) this.uiState.getValue()).isFullScreen;
        this.viewModel.handleEvent(new ChangeFullScreenState(z));
        return VoidValue.INSTANCE;
    }
}
