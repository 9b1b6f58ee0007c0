package app.player.ui;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.PlayerMessage;

import app.components.UiActions;
import com.android.ienjoy.app.data.entities.Video;
import com.android.ienjoy.app.player.VideoPlayerState;

import java.util.List;

import u69e.u678_2;

public final class ScheduleSeekLambda extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final MediaPlayerController $controller;
    public final List $playlist;
    public final Video $video;
    public final u691.u5d2_2 $playVideo;

    public ScheduleSeekLambda(MediaPlayerController mediaPlayerController, List list, Video video, u691.u5d2_2 action1, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$controller = mediaPlayerController;
        this.$playlist = list;
        this.$video = video;
        this.$playVideo = action1;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        return new ScheduleSeekLambda(this.$controller, this.$playlist, this.$video, this.$playVideo, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScheduleSeekLambda) create((u69b.u5ef_2) obj, (u68b.u5d4_2) obj2)).invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        UiActions action = new UiActions(this.$playlist, this.$video, this.$playVideo, 2);
        MediaPlayerController controller = this.$controller;
        ExoPlayer player = controller.player;
        // Durations of 1 or less, including ExoPlayer's negative "unset" value, mean no trigger is
        // scheduled.
        if (player.getDuration() > 1L) {
            long duration = player.getDuration();
            u678_2 mutableState = controller.mutableState;
            // For example, a duration of 600000 with an endOffset of 30000 puts the trigger at
            // 570000.
            long triggerPosition = duration - ((VideoPlayerState) mutableState.getValue()).endOffset;
            // Already past the trigger point: run the action now, otherwise schedule a player message at it.
            if (((VideoPlayerState) mutableState.getValue()).currentPosition > triggerPosition) {
                CallbackLambdaOne callback = new CallbackLambdaOne(action, null);
                // Launched on the controller's scope, so it runs after this body returns.
                u63a.u5d0_2.ظ(controller.scope, null, 0, callback, 3);
            } else {
                try {
                    PlayerMessage message = controller.positionMessage;
                    if (message != null) {
                        // A message already set for the same position is kept, which avoids
                        // replacing it on every run.
                        if (message.getPositionMs() == triggerPosition) {
                            return u687.u5da_2.א;
                        }
                        PlayerMessage previousMessage = controller.positionMessage;
                        if (previousMessage != null) {
                            previousMessage.cancel();
                        }
                    }
                    PlayerMessage newMessage = player.createMessage(new androidx.camera.camera2.interop.u5d4_2(15, controller, action));
                    newMessage.setPosition(triggerPosition);
                    // The message is kept after delivery, so it fires again if playback passes
                    // that position again.
                    newMessage.setDeleteAfterDelivery(false);
                    // Stored before sending, so the next run can compare against it or cancel it.
                    controller.positionMessage = newMessage;
                    newMessage.send();
                } catch (Throwable e) {
                    // Any failure while cancelling, creating or sending the message is passed on
                    // here instead of propagating.
                    u63a.u5d1.؋(e);
                }
            }
        }
        return u687.u5da_2.א;
    }
}
