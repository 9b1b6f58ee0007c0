/*
 * Inverts the selection over the full source list in SourceViewModel.uiState: each source whose
 * URL is selected becomes unselected and each unselected one becomes selected. It runs as a
 * coroutine body; invoke gets a fresh instance bound to the scope through create and executes
 * invokeSuspend directly. The resulting list replaces selectedList through a compare-and-set loop
 * on the state flow.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SelectAllSourcesAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final SourceViewModel model;

   public SelectAllSourcesAction(SourceViewModel model, Continuation continuation) {
      super(2, continuation);
      this.model = model;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
      SelectAllSourcesAction action = new SelectAllSourcesAction(this.model, completion);
      action.scope = value;
      return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
      SelectAllSourcesAction action = (SelectAllSourcesAction) this.create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // A copy, so the state still in the flow keeps its own list.
      ArrayList selected = new ArrayList(((SourceUiState) this.model.uiState.getValue()).selectedList);
      MutableStateFlow stateFlowImpl = this.model.uiState;
      // selectedList and sourceList come from two separate getValue calls, so another writer in
      // between can make them belong to different states.
      Iterable iterable = ((SourceUiState) stateFlowImpl.getValue()).sourceList;
      ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
      // Invert the selection state of every source
      for (Object element : iterable) {
          VideoSource source = (VideoSource) element;
          // Example: sources a, b, c with selected [a] give [b, c], and running again gives [a].
          // Selected URLs matching no source stay as they are, and two sources sharing a URL
          // toggle it twice, ending where it began.
          collection.add(Boolean.valueOf(selected.contains(source.getSourceUrl()) ? selected.remove(source.getSourceUrl())
                  : selected.add(source.getSourceUrl())));
      }
     Object expected;
      // Retries on contention; each attempt copies the newest state, so only the selection is
      // replaced.
      while (!stateFlowImpl.compareAndSet(expected = stateFlowImpl.getValue(), SourceUiState.copy$default((SourceUiState) expected, null, null, selected, false, false, null, null, null, false, null, false, false, false, null, null, false, null, null, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2147483643))) {
      }
      return Unit.INSTANCE;
   }
}
