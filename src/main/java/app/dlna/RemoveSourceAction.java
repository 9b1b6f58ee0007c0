/*
 * Removes one video source from a VideoSearchManager's completed list. When both the pending and
 * the completed lists are then empty, it cancels the search and runs the completion callback. It
 * runs as a suspend lambda, so these list updates happen on whatever dispatcher launches it.
 */
package app.dlna;

import com.android.ienjoy.app.data.entities.VideoSource;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class RemoveSourceAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;

    public final VideoSearchManager manager;

    public final VideoSource source;

    public RemoveSourceAction(final VideoSearchManager manager, final VideoSource source, final Function0 callback, final Continuation completion) {
        super(2, completion);
        this.manager = manager;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object value, final Continuation completion) {
        return new RemoveSourceAction(manager, source, callback, completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        ((RemoveSourceAction) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        ResultKt.throwOnFailure($result);
        // remove matches by equals and does nothing if the source is absent, so running the action
        // twice for the same source changes the list only once.
        manager.completedSources.remove(source);

        // once nothing is left to search, stop and report completion
        if (manager.sources.isEmpty() && manager.completedSources.isEmpty()) {
            manager.cancelSearch();
            // The callback runs after cancelSearch, so any search job is already cancelled and the
            // dispatcher closed when completion is reported.
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
