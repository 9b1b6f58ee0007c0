package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
/** Adds the source URL to, or removes it from, the selected list of the import state. */
public final class ToggleSourceUrlJob extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Set by create to the coroutine scope before invokeSuspend runs.
   */
  public Object scope;
  public final boolean add;
  public final VideoSource source;
  public final ImportSourceViewModel viewModel;

  @Override
  public final Object invokeSuspend(Object result) {
    ResultKt.throwOnFailure(result);
    CoroutineScope scope = (CoroutineScope) this.scope;
    ImportSourceViewModel viewModel = this.viewModel;
    boolean add = this.add;
    VideoSource source = this.source;
    // Retries until no other update replaced uiState between the read and compareAndSet. The
    // selected list is built again from the value read on each try, so toggles that run at the
    // same time keep each other's changes.
    while (true) {
      MutableStateFlow mutableState4 = viewModel.state;
      Object oldValue = mutableState4.getValue();
      ImportSourceState state = (ImportSourceState) oldValue;
      // The list returned here is the one changed below and published, so the edit is made on it
      // rather than on the current state's list.
      ArrayList newSelectedList = (ArrayList) CollectionsKt.toMutableList(state.selectedList);
      if (add) {
        // Adding a URL that is already selected changes nothing, so this path never adds a
        // duplicate.
        if (!newSelectedList.contains(source.getSourceUrl())) {
          newSelectedList.add(source.getSourceUrl());
        }
      } else {
        // Removing a URL that is not in the list leaves it unchanged.
        newSelectedList.remove(source.getSourceUrl());
      }
      // mask 27 keeps every field except the selected list
      ImportSourceState importSourceState = ImportSourceState.copy$default(state, null, null, newSelectedList, false, false, 27);
      if (mutableState4.compareAndSet(oldValue, importSourceState)) return Unit.INSTANCE;
    }
  }

  public ToggleSourceUrlJob(Continuation continuation, ImportSourceViewModel importSourceViewModel, boolean add, VideoSource source) {
    super(2, continuation);
    this.viewModel = importSourceViewModel;
    this.add = add;
    this.source = source;
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    ToggleSourceUrlJob job = new ToggleSourceUrlJob(continuation, this.viewModel, this.add, this.source);
    job.scope = obj;
    return job;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    // invoke ignores what invokeSuspend returns, which holds because the body has no suspension
    // point.
    ToggleSourceUrlJob job = (ToggleSourceUrlJob) create((CoroutineScope) obj, (Continuation) obj2);
    Unit unit = Unit.INSTANCE;
    job.invokeSuspend(unit);
    return unit;
  }
}
