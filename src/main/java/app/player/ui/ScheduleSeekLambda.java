/*
 * Coroutine body that arranges for a follow-up action from UiActions to run once playback reaches
 * the trigger point before the end of the video. If the player is already past that point, it
 * launches the action at once; otherwise it places a player message at the trigger position. The
 * controller keeps one such message in positionMessage, and this body replaces or reuses that
 * message.
 */
package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;

import app.components.UiActionsKt;
import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.player.VideoPlayerState;

import java.util.List;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class ScheduleSeekLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerController $controller;
    public final List $playlist;
    public final Video $video;
    public final Function1 $playVideo;

    public ScheduleSeekLambda(VideoPlayerController mediaPlayerController, List list, Video video, Function1 action1, Continuation continuation) {
        super(2, continuation);
        this.$controller = mediaPlayerController;
        this.$playlist = list;
        this.$video = video;
        this.$playVideo = action1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScheduleSeekLambda(this.$controller, this.$playlist, this.$video, this.$playVideo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleSeekLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The action is built before any checks, so it is ready for both the immediate path and
        // the scheduled path.
        Function0 action = UiActionsKt.UiActions(this.$video, this.$playlist, this.$playVideo);
        VideoPlayerController controller = this.$controller;
        ExoPlayer player = controller.player;
        // Durations of 0 or 1 and unknown durations, which ExoPlayer reports as a negative value,
        // schedule nothing.
        if (player.getDuration() > 1L) {
            long duration = player.getDuration();
            MutableStateFlow mutableState = controller.stateFlow;
            // For example, a duration of 600000 with an outro (videoSkipEnd) of 30000 puts the
            // trigger at 570000.
            long triggerPosition = duration - ((VideoPlayerState) mutableState.getValue()).videoSkipEnd;
            // Already past the trigger point: run the action now, otherwise schedule a player message at it.
            if (((VideoPlayerState) mutableState.getValue()).currentPosition > triggerPosition) {
                // The comparison is strict, so a position exactly at the trigger goes to the
                // scheduling branch instead.
                CallbackLambdaOne callback = new CallbackLambdaOne(action, null);
                BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, callback);
            } else {
                try {
                    PlayerMessage message = controller.positionMessage;
                    if (message != null) {
                        // A message already set at the same position is kept, so repeated runs
                        // never stack duplicate messages.
                        if (message.getPositionMs() == triggerPosition) {
                            return Unit.INSTANCE;
                        }
                        PlayerMessage previousMessage = controller.positionMessage;
                        if (previousMessage != null) {
                            previousMessage.cancel();
                        }
                    }
                    // Delivered on the playback thread, so the action is launched on the controller's scope.
                    PlayerMessage newMessage = player.createMessage((messageType, payload) -> BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallbackLambdaTwo(action, null)));
                    newMessage.setPosition(triggerPosition);
                    // The message is kept after delivery, so it fires again whenever playback
                    // passes the position again, for example after seeking back.
                    newMessage.setDeleteAfterDelivery(false);
                    controller.positionMessage = newMessage;
                    newMessage.send();
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
