/*
 * A coroutine body that reads the list currently held by a Compose State and passes it to the view
 * model inside a SelectAll action. create makes a fresh instance bound to a new continuation with
 * the same captured fields. invoke runs that instance's invokeSuspend at once, and invokeSuspend
 * finishes in one step without suspending.
 */
package app.ui.source;

import com.android.ienjoy.app.ui.source.SourceViewModel;

import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

// Sends a SelectAll action with false for the current source list.
public final class SourceListEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Delegate State read only when the body runs, so the action carries the list as it is at that
     * moment, not as it was when this object was built.
     */
    public final State $sourceList$delegate;
    public final SourceViewModel $viewModel;

    public SourceListEffect(SourceViewModel viewModel, State $sourceList$delegate, Continuation completion) {
        // The 2 is the arity, matching the two arguments invoke receives (scope and continuation).
        super(2, completion);
        $viewModel = viewModel;
        this.$sourceList$delegate = $sourceList$delegate;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceListEffect($viewModel, $sourceList$delegate, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((SourceListEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so no action is sent after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        SelectAll action = new SelectAll((List) $sourceList$delegate.getValue(), false);
        $viewModel.handleAction(action);
        return Unit.INSTANCE;
    }
}
