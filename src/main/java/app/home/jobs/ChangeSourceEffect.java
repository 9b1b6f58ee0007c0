/*
 * Coroutine body that passes the captured Video to the captured onSelect callback and finishes
 * with Unit. create copies both captures onto a new continuation, and invoke runs that copy at
 * once, so each launch works on its own instance.
 */
package app.home.jobs;

import com.android.ienjoy.app.data.entities.Video;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
public final class ChangeSourceEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ Function1 $onSelect;
    public final /* synthetic */ Video $video;

    public ChangeSourceEffect(Function1 $onSelect, Video $video, Continuation continuation) {
        super(2, continuation);
        this.$onSelect = $onSelect;
        this.$video = $video;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ChangeSourceEffect(this.$onSelect, this.$video, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ChangeSourceEffect) create(coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // throwOnFailure runs first, so a failed resume skips the callback; the Video passed is
        // the one captured at construction.
        this.$onSelect.invoke(this.$video);
        return Unit.INSTANCE;
    }
}
