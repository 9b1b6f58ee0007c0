/*
 * Coroutine body that selects every source or clears the selection. With isSelected true it adds
 * each source's URL to ImportSourceViewModel's selectedList, otherwise it empties the list, and
 * then it swaps the result into state with compareAndSet. create keeps the view model and flag and
 * records the scope, and invoke runs that copy at once.
 */
package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.intent.ImportSourceViewModel;

import java.util.ArrayList;
import java.util.Iterator;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class SelectAllSources extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final boolean isSelected;
    public final ImportSourceViewModel viewModel;

    public SelectAllSources(Continuation $completion, ImportSourceViewModel importSourceViewModel, boolean z) {
        super(2, $completion);
        this.viewModel = importSourceViewModel;
        this.isSelected = z;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SelectAllSources selectAllSources = new SelectAllSources(completion, this.viewModel, this.isSelected);
        selectAllSources.scope = value;
        return selectAllSources;
    }

    @Override
    public final Object invoke(Object obj, Object $completion) {
        SelectAllSources selectAllSources = (SelectAllSources) create((CoroutineScope) obj, (Continuation) $completion);
        selectAllSources.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        CoroutineScope $this$launch = (CoroutineScope) this.scope;
        ImportSourceViewModel $this$update$iv$iv = this.viewModel;
        // Starts from a mutable copy of the current selection, so existing entries and their order
        // survive.
        ArrayList current = (ArrayList) CollectionsKt.toMutableList(((ImportSourceState) $this$update$iv$iv.state.getValue()).selectedList);
        boolean isSelected = this.isSelected;
        Unit unit = Unit.INSTANCE;
        MutableStateFlow this_$iv$iv$iv = $this$update$iv$iv.state;
        if (isSelected) {
            Iterable it$iv$iv = ((ImportSourceState) this_$iv$iv$iv.getValue()).sourceList;
            ArrayList destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault(it$iv$iv, 10));
            Iterator iterator = it$iv$iv.iterator();
            while (iterator.hasNext()) {
                Object item$iv$iv = iterator.next();
                VideoSource it = (VideoSource) item$iv$iv;
                // Skips URLs already present, so selection [a] over sources a, b, c gives [a, b,
                // c] with no duplicate.
                if (!current.contains(it.getSourceUrl())) {
                    current.add(it.getSourceUrl());
                }
                destination$iv$iv.add(unit);
            }
        } else {
            // Clearing ignores sourceList entirely, so every selected string is dropped, even one
            // that is no longer among the sources.
            current.clear();
        }
        Object oldValue$iv$iv;
        ImportSourceState newValue$iv$iv;
        // Retries until no other writer has changed state between the read and the write. The list
        // built above is reused on each attempt.
        do {
            oldValue$iv$iv = this_$iv$iv$iv.getValue();
            ImportSourceState $this$copy$iv$iv = (ImportSourceState) oldValue$iv$iv;
            // Mask 27 is 1+2+8+16, which leaves bit 4 clear, so only selectedList takes current
            // and the other four fields come from the state just read.
            newValue$iv$iv = ImportSourceState.copy$default($this$copy$iv$iv, null, null, current, false, false, 27);
        } while (!this_$iv$iv$iv.compareAndSet(oldValue$iv$iv, newValue$iv$iv));
        return unit;
    }
}
