/*
 * Adds the URL of every source in a given list to the selection in SourceViewModel.uiState, or
 * empties that selection, as a coroutine body. create copies the captured model, flag and list
 * into a fresh instance and attaches the scope; invoke builds that instance and runs invokeSuspend
 * at once. invokeSuspend edits a copy of selectedList and publishes it with a compare-and-set
 * loop, so the state object already in the flow is never changed in place.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class ApplySourceSelection extends SuspendLambda implements Function2<Object, Object, Object> {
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
      ResultKt.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Copying selectedList leaves the previous state's list untouched, so collectors see a new
      // list rather than a mutated one.
      ArrayList selected = new ArrayList(((SourceUiState) this.model.uiState.getValue()).selectedList);
     Unit unit = Unit.INSTANCE;
      if (this.selectAll) {
         Iterable sources = this.sources;
         ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(sources, 10));

         for (Object next : sources) {
            VideoSource source = (VideoSource) next;
            // Duplicates are skipped: with selected [a] and sources a, b the result is [a, b], not
            // [a, a, b]. URLs already selected but absent from sources stay selected.
            if (!selected.contains(source.getSourceUrl())) {
               selected.add(source.getSourceUrl());
            }

             collection.add(unit);
         }
      } else {
          // With selectAll false the given sources play no part, and the whole selection is
          // emptied, not only their URLs.
          selected.clear();
      }

      MutableStateFlow stateFlowImpl;
     Object expected;
      // Retries until no other writer replaced the state between getValue and compareAndSet; each
      // retry copies the latest state, so concurrent changes to other fields survive while the
      // selection becomes the list built above.
      do {
          stateFlowImpl = this.model.uiState;
         expected = stateFlowImpl.getValue();
      } while (!stateFlowImpl.compareAndSet(expected, SourceUiState.copy$default((SourceUiState) expected, null, null, selected, false, false, null, null, null, false, null, false, false, false, null, null, false, null, null, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2147483643)));

      return unit;
   }
}
