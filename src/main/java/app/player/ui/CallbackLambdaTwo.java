package app.player.ui;

/**
 * Coroutine body that calls onComplete once and does nothing else.
 */
public final class CallbackLambdaTwo extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final u691.u5d0_2 $onComplete;

    public CallbackLambdaTwo(u691.u5d0_2 action0, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$onComplete = action0;
    }

    @Override
    public final u68b.u5d4_2 create(Object obj, u68b.u5d4_2 continuation) {
        return new CallbackLambdaTwo(this.$onComplete, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CallbackLambdaTwo) create((u69b.u5ef_2) obj, (u68b.u5d4_2) obj2)).invokeSuspend(u687.u5da_2.א);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u63a.u5d1.ه(obj);
        this.$onComplete.invoke();
        return u687.u5da_2.א;
    }
}
