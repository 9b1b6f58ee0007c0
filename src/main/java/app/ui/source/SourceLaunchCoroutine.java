/*
 * Coroutine body that first sends a collapse action to the view model and then fires the result
 * launcher. It has no suspension points, so one invokeSuspend call runs it to the end.
 */
package app.ui.source;

import com.android.ienjoy.app.ui.source.SourceViewModel;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class SourceLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ManagedActivityResultLauncher $launcher;
    public final SourceViewModel $viewModel;

    public SourceLaunchCoroutine(SourceViewModel viewModel, ManagedActivityResultLauncher launcher, Continuation continuation) {
        // Arity 2 matches Function2: the scope argument and the completion continuation.
        super(2, continuation);
        this.$viewModel = viewModel;
        this.$launcher = launcher;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SourceLaunchCoroutine(this.$viewModel, this.$launcher, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh copy via create and runs it with Unit, ignoring the scope
        // value.
        return ((SourceLaunchCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, before any action is sent.
        ResultKt.throwOnFailure(obj);
        // Collapse the expanded state, then start the activity result launcher.
        this.$viewModel.handleAction(new ChangeExpandedState(false));
        // The launcher receives null as its input.
        this.$launcher.launch(null);
        return Unit.INSTANCE;
    }
}
