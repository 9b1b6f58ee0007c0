package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

/**
 * Fallback debug run for input that is neither a web URL nor a "find:" or "play:" command;
 * inputContent reaches it unchanged.
 */
public final class DetailContentComposable extends u68d.u5d8_2 implements u691.u5d4_2 {
    public Object L$0;
    public final SourceDebugViewModel $model;

    public DetailContentComposable(SourceDebugViewModel sourceDebugViewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object value, u68b.u5d4_2 continuation) {
        DetailContentComposable detailContentComposable = new DetailContentComposable(this.$model, continuation);
        detailContentComposable.L$0 = value;
        return detailContentComposable;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        DetailContentComposable detailContentComposable = (DetailContentComposable) create((u69b.u5ef_2) p1, (u68b.u5d4_2) p2);
        u687.u5da_2 unit = u687.u5da_2.א;
        detailContentComposable.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u63a.u5d1.ه(result);
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and find runs, with 15000L and 544. ErrorMessageReporter
        // takes variant 3, and BrightnessSyncAction resets loadingState.
        u69b.u5f0.ױ((u69b.u5ef_2) this.L$0, new ParseVideoUrlCoroutine(sourceDebugViewModel, null), new StartSearchDebugCoroutine(sourceDebugViewModel, null),
                new DebugResultEmitter(sourceDebugViewModel, null, 1), new ErrorMessageReporter(sourceDebugViewModel, null, 3), new BrightnessSyncAction(sourceDebugViewModel, null),
                new AnalyzeStateResetNotifier(sourceDebugViewModel, null), 15000L, null, 544);
        return u687.u5da_2.א;
    }
}
