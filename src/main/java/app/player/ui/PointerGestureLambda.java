package app.player.ui;

import androidx.compose.ui.input.pointer.PointerInputScope;

public final class PointerGestureLambda extends u68d.u5d8_2 implements u691.u5d4_2 {
    public Object L$0;
    public final boolean $captureCancel;
    public final PointerInputScope $this_pointerGesture;
    public final u691.u5d2_2 $callback;

    public PointerGestureLambda(PointerInputScope pointerInputScope, u68b.u5d4_2 continuation, u691.u5d2_2 action1, boolean z) {
        super(2, continuation);
        this.$captureCancel = z;
        this.$this_pointerGesture = pointerInputScope;
        this.$callback = action1;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        PointerGestureLambda pointerGestureLambda = new PointerGestureLambda(this.$this_pointerGesture, continuation, this.$callback, this.$captureCancel);
        pointerGestureLambda.L$0 = obj;
        return pointerGestureLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PointerGestureLambda) create((u69b.u5ef_2) obj, (u68b.u5d4_2) obj2)).invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        u69b.u5ef_2 coroutineScope = (u69b.u5ef_2) this.L$0;
        // The drag handler is always launched. The second collector starts only when captureCancel
        // is set, and both run concurrently in the same scope.
        u63a.u5d0_2.ظ(coroutineScope, null, 0, new DragGestureCoroutine(this.$this_pointerGesture, this.$callback, null), 3);
        if (this.$captureCancel) {
            u63a.u5d0_2.ظ(coroutineScope, null, 0, new DragGestureCollector(this.$this_pointerGesture, this.$callback, null), 3);
        }
        return u687.u5da_2.א;
    }
}
