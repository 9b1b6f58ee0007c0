/*
 * Packs three small suspend lambdas into one class, chosen by state. State 0 runs a no-argument
 * callback and then cancels the ControlPointHolder job, state 1 passes a list to a one-argument
 * callback, and state 2 returns a new read-only list with a string appended. invoke always builds
 * a fresh instance for the same state from its arguments and runs it at once. The untyped callback
 * and controller fields are reused with a different meaning in each state.
 */
package app.dlna;

import java.util.List;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
public final class SearchCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public Object callback;

    public Object controller;

    // selects which of the three lambda bodies this instance runs
    public final int state;

    public SearchCoroutine(final Function1 callback, final Continuation completion) {
        super(3, completion);
        this.state = 1;
        this.controller = callback;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2, final Object p3) {
        // State 2 takes the list from p1 and the string from p2, while state 1 ignores p1 and
        // takes its list from p2.
        return switch (state) {
            case 0 -> new SearchCoroutine((Function0) callback, (ControlPointHolder) controller, (Continuation) p3).invokeSuspend(Unit.INSTANCE);
            case 1 -> {
                final var next = new SearchCoroutine((Function1) controller, (Continuation) p3);
                next.callback = p2;
                yield next.invokeSuspend(Unit.INSTANCE);
            }
            default -> {
                final var next = new SearchCoroutine((Continuation) p3);
                next.callback = p1;
                next.controller = p2;
                yield next.invokeSuspend(Unit.INSTANCE);
            }
        };
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        return switch (state) {
            case 0 -> {
                ResultKt.throwOnFailure($result);
                ((Function0) callback).invoke();
                ((ControlPointHolder) controller).cancelJob();
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ResultKt.throwOnFailure($result);
                final List list = (List) callback;
                ((Function1) controller).invoke(list);
                yield Unit.INSTANCE;
            }
            default -> {
                ResultKt.throwOnFailure($result);
                final List list = (List) callback;
                // Example: the list [a, b] and the string c give [a, b, c], and the input list is
                // left unchanged.
                yield CollectionsKt.toList(CollectionsKt.plus(list, (String) controller));
            }
        };
    }

    public SearchCoroutine(final Function0 callback, final ControlPointHolder controller, final Continuation completion) {
        super(3, completion);
        this.state = 0;
        this.callback = callback;
        this.controller = controller;
    }

    public SearchCoroutine(final Continuation completion) {
        super(3, completion);
        this.state = 2;
    }
}
