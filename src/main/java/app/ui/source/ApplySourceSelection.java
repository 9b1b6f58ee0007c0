package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;
import collections.CollectionUtils;
import continuations.ContinuationImpl;
import core.Unit;
import coroutines.Continuation;
import flows.StateFlowImpl;
import functions.ComposableFunction2;
import intrinsics.Intrinsics;
import scopes.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

/**
 * Selects every source in sources, or clears the whole selectedList.
 */
public final class ApplySourceSelection extends ContinuationImpl implements ComposableFunction2 {
   public Object scope;
   public final SourceViewModel model;
   public final boolean selectAll;
   public final List sources;

   public ApplySourceSelection(Continuation continuation, SourceViewModel model, boolean selectAll, List sources) {
      super(2, continuation);
      this.model = model;
      this.selectAll = selectAll;
      this.sources = sources;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
      ApplySourceSelection action = new ApplySourceSelection(completion, this.model, this.selectAll, this.sources);
      action.scope = value;
      return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
      ApplySourceSelection action = (ApplySourceSelection) this.create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      Intrinsics.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      ArrayList selected = CollectionUtils.toArrayList(((SourceState) this.model.uiState.getValue()).selectedList);
     Unit unit = Unit.INSTANCE;
      // Only URLs not already present are added, so the existing order is kept and no duplicates
      // arise. URLs selected earlier that are not in sources stay selected.
      if (this.selectAll) {
         Iterable sources = this.sources;
         ArrayList collection = new ArrayList(kotlin.io.u5d0_2.ټ(sources, 10));

         for (Object next : sources) {
            VideoSource source = (VideoSource) next;
            if (!selected.contains(source.getSourceUrl())) {
               selected.add(source.getSourceUrl());
            }

             collection.add(unit);
         }
      } else {
          // Clearing ignores sources and empties the selection entirely.
          selected.clear();
      }

      StateFlowImpl stateFlowImpl;
     Object expected;
      // Retries the swap until it lands on an unchanged state, reusing the list computed above.
      do {
          stateFlowImpl = this.model.uiState;
         expected = stateFlowImpl.getValue();
      } while (!stateFlowImpl.compareAndSet(expected, SourceState.copy$default((SourceState) expected, null, null, selected, false, false, null, null, null, false, null, false, false, false, null, null, false, null, null, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2147483643)));

      return unit;
   }
}
