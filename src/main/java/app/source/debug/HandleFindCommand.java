package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

/**
 * Debug run for "find:" input, launched by ControllerAction only after the prefix is stripped from
 * inputContent.
 */
public final class HandleFindCommand extends u68d.u5d8_2 implements u691.u5d4_2 {
    public Object L$0;
    public final SourceDebugViewModel $model;

    public HandleFindCommand(SourceDebugViewModel sourceDebugViewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object value, u68b.u5d4_2 continuation) {
        HandleFindCommand handleFindCommand = new HandleFindCommand(this.$model, continuation);
        handleFindCommand.L$0 = value;
        return handleFindCommand;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        HandleFindCommand handleFindCommand = (HandleFindCommand) create((u69b.u5ef_2) p1, (u68b.u5d4_2) p2);
        u687.u5da_2 unit = u687.u5da_2.א;
        handleFindCommand.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u63a.u5d1.ه(result);
        SourceDebugViewModel sourceDebugViewModel = this.$model;
        // Same six-body call as the URL and fallback runs, with 15000L and 544.
        // ErrorMessageReporter takes variant 1, and ClearOpenDialogRetryJob resets loadingState.
        u69b.u5f0.ױ((u69b.u5ef_2) this.L$0, new VideoSourceFetcher(sourceDebugViewModel, null), new StartFindReporter(sourceDebugViewModel, null),
                new DebugResultEmitter(sourceDebugViewModel, null, 0), new ErrorMessageReporter(sourceDebugViewModel, null, 1), new ClearOpenDialogRetryJob(sourceDebugViewModel, null),
                new AnalyzeUrlTimeoutNotifier(sourceDebugViewModel, null), 15000L, null, 544);
        return u687.u5da_2.א;
    }
}
