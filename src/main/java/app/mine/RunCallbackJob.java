/*
 * A coroutine body that runs one stored no-argument callback and then completes with Unit. create
 * copies the callback into a fresh job, and invoke builds one of those jobs and runs its body
 * directly.
 */
package app.mine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
public final class RunCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function0 callback;

  @Override
  public final Object invokeSuspend(Object result) {
    // Rethrows any failure passed in as the resume value, so the callback never runs after a
    // failed step.
    ResultKt.throwOnFailure(result);
    this.callback.invoke();
    return Unit.INSTANCE;
  }

  public RunCallbackJob(Function0 callback, Continuation continuation) {
    super(2, continuation);
    this.callback = callback;
  }

  @Override
  public final Continuation create(Object obj, Continuation<?> continuation) {
    // The scope argument is ignored; only the callback is carried into the new job.
    return new RunCallbackJob(this.callback, continuation);
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    RunCallbackJob job = (RunCallbackJob) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    job.invokeSuspend(unit);
    return unit;
  }
}
