package app.player.ui;

import app.ui.detail.FullScreenClickEvent;

public final class PlayerActionLambda extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final u691.u5d2_2 $callback;

    public PlayerActionLambda(u691.u5d2_2 action1, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$callback = action1;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        return new PlayerActionLambda(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PlayerActionLambda) create((u69b.u5ef_2) obj, (u68b.u5d4_2) obj2)).invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Sends a single FullScreenClickEvent to the callback. The receiver scope is not used.
        u63a.u5d1.ه(obj);
        this.$callback.invoke(FullScreenClickEvent.INSTANCE);
        return u687.u5da_2.א;
    }
}
