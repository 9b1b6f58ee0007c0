/*
 * Coroutine body for a pointer input scope that starts gesture handling as child coroutines of the
 * scope it is launched in. Horizontal drag detection always runs and sends events to the callback.
 * When captureCancel is set, a DragGestureCollector also runs alongside it with the same callback.
 * The body returns as soon as it has launched the children, which then live until the scope is
 * cancelled.
 */
package app.player.ui;

import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
public final class PointerGestureLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final boolean $captureCancel;
    public final PointerInputScope $this_pointerGesture;
    public final Function1 $callback;

    public PointerGestureLambda(PointerInputScope pointerInputScope, Continuation continuation, Function1 action1, boolean z) {
        super(2, continuation);
        this.$captureCancel = z;
        this.$this_pointerGesture = pointerInputScope;
        this.$callback = action1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PointerGestureLambda pointerGestureLambda = new PointerGestureLambda(this.$this_pointerGesture, continuation, this.$callback, this.$captureCancel);
        // The scope passed to create is kept in L$0 because invokeSuspend needs it to launch the
        // child coroutines.
        pointerGestureLambda.L$0 = obj;
        return pointerGestureLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PointerGestureLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        // Launched instead of awaited, so a second handler can run at the same time in the same
        // scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DragGestureCoroutineKt.detectHorizontalDrag(this.$this_pointerGesture, this.$callback, continuation));
        // When the flag is false, only the horizontal detector runs.
        if (this.$captureCancel) {
            BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DragGestureCollector(this.$this_pointerGesture, this.$callback).collect(continuation));
        }
        return Unit.INSTANCE;
    }
}
