/*
 * Puts one source's URL into SourceViewModel.uiState.selectedList or takes it out, according to a
 * flag, as a coroutine body. create copies model, flag and source into a new instance bound to the
 * scope, and invoke runs invokeSuspend right away. The edited copy of the list replaces the old
 * one through a compare-and-set loop.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SetSourceSelected extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final SourceViewModel model;
   public final boolean selected;
   public final VideoSource source;

   public SetSourceSelected(Continuation continuation, SourceViewModel model, boolean selected, VideoSource source) {
      super(2, continuation);
      this.model = model;
      this.selected = selected;
      this.source = source;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
      SetSourceSelected action = new SetSourceSelected(completion, this.model, this.selected, this.source);
      action.scope = value;
      return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
      SetSourceSelected action = (SetSourceSelected) this.create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Edits a copy so the current state's list is not changed underneath its collectors.
      ArrayList selectedUrls = new ArrayList(((SourceUiState) this.model.uiState.getValue()).selectedList);
      if (this.selected) {
         // Adding an already-selected URL leaves the list as it was, so repeated calls do not
         // create duplicates.
         if (!selectedUrls.contains(this.source.getSourceUrl())) {
            selectedUrls.add(this.source.getSourceUrl());
         }
      } else {
          // ArrayList.remove(Object) drops only the first equal entry and does nothing when the
          // URL is absent.
          selectedUrls.remove(this.source.getSourceUrl());
      }

      MutableStateFlow stateFlowImpl;
     Object expected;
      // Loops until compareAndSet wins against the latest state, so concurrent edits to other
      // fields are preserved.
      do {
          stateFlowImpl = this.model.uiState;
         expected = stateFlowImpl.getValue();
      } while (!stateFlowImpl.compareAndSet(expected, SourceUiState.copy$default((SourceUiState) expected, null, null, selectedUrls, false, false, null, null, null, false, null, false, false, false, null, null, false, null, null, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2147483643)));

      return Unit.INSTANCE;
   }
}
