package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
/**
 * Runs when a progress drag ends. It seeks to the point where the drag stopped, then clears the
 * drag state.
 */
public final class ProgressDragEndLambda extends SuspendLambda implements Function3 {
    public final float $width;
    public final long $progress;
    public final Function1 $onSeek;
    public final MutableState $dragOffset$delegate;
    public final MutableState $dragging$delegate;

    public ProgressDragEndLambda(float f, long j, Function1 action1, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(3, continuation);
        this.$width = f;
        this.$progress = j;
        this.$onSeek = action1;
        this.$dragOffset$delegate = mutableState;
        this.$dragging$delegate = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj2).floatValue();
        // The float argument is unboxed but not used. Each call builds a fresh instance.
        return new ProgressDragEndLambda(this.$width, this.$progress, this.$onSeek, this.$dragOffset$delegate, this.$dragging$delegate, (Continuation) obj3).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Target is the drag X divided by the width, times progress. For example, x=150, width=300
        // and progress=60000 seek to 30000. The long cast truncates, and a zero width gives an
        // infinite or NaN result that the cast clamps or turns into 0.
        this.$onSeek.invoke(new Long((long) (Offset.getX_impl(((Offset) this.$dragOffset$delegate.getValue()).unbox_impl()) / this.$width * this.$progress)));
        // The offset is reset only after the seek has read it.
        this.$dragOffset$delegate.setValue(Offset.box_impl(Offset.Companion.getZero_F1C5BW0()));
        this.$dragging$delegate.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
