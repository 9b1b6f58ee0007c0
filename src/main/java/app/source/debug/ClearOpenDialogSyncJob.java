package app.source.debug;

import com.android.ienjoy.app.ui.source.debug.SourceDebugViewModel;

import u69e.u678_2;

/**
 * Two-argument coroutine body; invoke creates a fresh instance with the given continuation and
 * runs it once, returning the unit value.
 */
public final class ClearOpenDialogSyncJob extends u68d.u5d8_2 implements u691.u5d4_2 {
    public final SourceDebugViewModel $model;

    public ClearOpenDialogSyncJob(SourceDebugViewModel sourceDebugViewModel, u68b.u5d4_2 continuation) {
        super(2, continuation);
        this.$model = sourceDebugViewModel;
    }

    @Override
    public final u68b.u5d4_2 create(Object value, u68b.u5d4_2 continuation) {
        return new ClearOpenDialogSyncJob(this.$model, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ClearOpenDialogSyncJob job = (ClearOpenDialogSyncJob) create((u69b.u5ef_2) p1, (u68b.u5d4_2) p2);
        u687.u5da_2 unit = u687.u5da_2.א;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u63a.u5d1.ه(result);
        u678_2 sourceState = this.$model.sourceState;
        Object value;
        // Clears the loading flag, keeping everything else
        while (!sourceState.י(value = sourceState.getValue(), SourceDebugState.copy$default((SourceDebugState) value, false, null, false, 13))) {
        }
        return u687.u5da_2.א;
    }
}
