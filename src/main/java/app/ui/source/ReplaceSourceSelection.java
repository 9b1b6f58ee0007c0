/*
 * Selects every source waiting for import, or clears that pending selection, as a coroutine body
 * bound to SourceViewModel.uiState. Unlike the actions that take a list, it reads both the
 * candidates and the current picks from the state itself, waitImportSources and
 * waitImportSelectedList. create copies the model and flag into a new instance bound to the scope,
 * and invoke runs invokeSuspend immediately. The new pick list replaces the old one through a
 * compare-and-set loop.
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
public final class ReplaceSourceSelection extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final SourceViewModel model;
   public final boolean selectAll;

   public ReplaceSourceSelection(Continuation continuation, SourceViewModel model, boolean selectAll) {
      super(2, continuation);
      this.model = model;
      this.selectAll = selectAll;
   }

    @Override
   public final Continuation create(Object value, Continuation completion) {
      ReplaceSourceSelection action = new ReplaceSourceSelection(completion, this.model, this.selectAll);
      action.scope = value;
      return action;
   }

    @Override
   public final Object invoke(Object value, Object value1) {
      ReplaceSourceSelection action = (ReplaceSourceSelection) this.create((CoroutineScope) value, (Continuation) value1);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

    @Override
   public final Object invokeSuspend(Object value) {
      ResultKt.throwOnFailure(value);
     CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // Working on a copy keeps the list held by the previous state unchanged.
      ArrayList selectedUrls = new ArrayList(((SourceUiState) this.model.uiState.getValue()).waitImportSelectedList);
     Unit unit = Unit.INSTANCE;
      MutableStateFlow stateFlowImpl = this.model.uiState;
     Object expected;
      if (this.selectAll) {
         // The candidates come from the state read here, before the compare-and-set loop, not from
         // the value that the loop finally replaces.
         Iterable waitImportSources = ((SourceUiState) stateFlowImpl.getValue()).waitImportSources;
         ArrayList collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(waitImportSources, 10));

         for (Object element : waitImportSources) {
            VideoSource it = (VideoSource) element;
            // Only URLs not yet picked are appended, so each URL appears once; for pending a, b
            // with picks [b] the result is [b, a].
            if (!selectedUrls.contains(it.getSourceUrl())) {
               selectedUrls.add(it.getSourceUrl());
            }

             collection.add(unit);
         }
      } else {
          // A false flag drops every pick at once, whatever waitImportSources holds.
          selectedUrls.clear();
      }

      // Retries until compareAndSet succeeds against the latest state, so writes to other fields
      // made in the meantime are kept and only the pick list is set.
      do {
         expected = stateFlowImpl.getValue();
      } while (!stateFlowImpl.compareAndSet(expected, SourceUiState.copy$default((SourceUiState) expected, null, null, null, false, false, null, null, null, false, null, false, false, false, null, null, false, null, selectedUrls, null, null, false, false, false, null, null, false, false, 0, null, 0, null, 2147352575)));

      return unit;
   }
}
