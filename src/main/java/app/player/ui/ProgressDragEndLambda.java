/*
 * Coroutine body run when a progress drag ends. It turns the horizontal drag offset into a seek
 * value, passes it to onSeek and then clears the drag state that is shared through the two
 * MutableState delegates.
 */
package app.player.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

public final class ProgressDragEndLambda extends u68d.u5d8_2 implements u691.u5d5 {
    public final float $width;
    public final long $progress;
    public final u691.u5d2_2 $onSeek;
    public final MutableState $dragOffset$delegate;
    public final MutableState $dragging$delegate;

    public ProgressDragEndLambda(float f, long j, u691.u5d2_2 action1, MutableState mutableState, MutableState mutableState2, u68b.u5d4_2 continuation) {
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
        return new ProgressDragEndLambda(this.$width, this.$progress, this.$onSeek, this.$dragOffset$delegate, this.$dragging$delegate, (u68b.u5d4_2) obj3).invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        // The seek value is x / width * progress, truncated toward zero by the long cast; e.g. x
        // 150, width 300 and progress 600000 give 300000. A zero width makes the quotient infinite
        // or NaN.
        this.$onSeek.invoke(new Long((long) (Offset.getX_impl(((Offset) this.$dragOffset$delegate.getValue()).unbox_impl()) / this.$width * this.$progress)));
        // The offset is reset only after the seek value has been read; reversing the order would
        // seek using a zero offset.
        this.$dragOffset$delegate.setValue(Offset.box_impl(Offset.Companion.getZero_F1C5BW0()));
        this.$dragging$delegate.setValue(Boolean.FALSE);
        return u687.u5da_2.א;
    }
}
