package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

/**
 * Coroutine body that hands the captured video to onSelect once per launch. The video is fixed
 * when the effect is built.
 */
public final class ChangeSourceEffect extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final /* synthetic */ u691.u5d2_2 $onSelect;
    public final /* synthetic */ Video $video;

    public ChangeSourceEffect(u691.u5d2_2 $onSelect, Video $video, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$onSelect = $onSelect;
        this.$video = $video;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        // A new instance per launch reuses the same callback and video.
        return new ChangeSourceEffect(this.$onSelect, this.$video, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeSourceEffect) create(coroutineScope, (u68b.u5d4_2) continuation))
                .invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        this.$onSelect.invoke(this.$video);
        return u687.u5da_2.א;
    }
}
