/*
 * Suspend lambda that toggles the screen between full-screen and normal through
 * ContextUtils.toggleFullscreen, handing it a BrightnessSyncAction built from the player
 * controller and context, then tells the view model the new full-screen state. The flag is read
 * from uiState when the body runs, not when the lambda is built, so it reflects the latest screen
 * state. create copies all four captured values into a new instance and drops the scope argument.
 */
package app.ui.detail;

import com.android.ienjoy.app.ui.detail.BrightnessSyncAction;
import com.android.ienjoy.app.ui.detail.DetailViewModel;

import android.content.Context;

import androidx.compose.runtime.State;

import app.player.ui.VideoPlayerController;
import app.toast.ContextUtils;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class DetailInitEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController callbacks;
    public final Context context;
    public final DetailViewModel viewModel;
    public final State uiState;

    public DetailInitEffect(Context context, DetailViewModel detailViewModel, VideoPlayerController videoPlayerController, State state, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.viewModel = detailViewModel;
        this.callbacks = videoPlayerController;
        this.uiState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DetailInitEffect(this.context, this.viewModel, this.callbacks, this.uiState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailInitEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        VideoPlayerController videoPlayerController = this.callbacks;
        Context context = this.context;
        ContextUtils.toggleFullscreen(context, new BrightnessSyncAction(videoPlayerController, context));
        // Negates the current flag: if isFullScreen is false, z is true and the view model is
        // asked to enter full screen. The event is sent only after the toggle call has returned.
        boolean z = !((DetailUiState) this.uiState.getValue()).isFullScreen;
        this.viewModel.handleEvent(new ChangeFullScreenState(z));
        return Unit.INSTANCE;
    }
}
