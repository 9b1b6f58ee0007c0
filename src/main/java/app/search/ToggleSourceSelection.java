/*
 * Coroutine body that adds a video source to the search state's filterSelectedSourceList, or
 * removes it, depending on selected. It copies the current list into a mutable set, edits the set,
 * and writes it back as a list with copy mask 2047, which keeps every other field. create makes a
 * new instance for each launch with the same view model, flag and source.
 */
package app.search;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.search.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;
import java.util.Set;

public final class ToggleSourceSelection extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SearchViewModel viewModel;
    public final boolean selected;
    public final VideoSource source;

    public ToggleSourceSelection(Continuation completion, SearchViewModel viewModel, boolean selected, VideoSource source) {
        super(2, completion);
        this.viewModel = viewModel;
        this.selected = selected;
        this.source = source;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToggleSourceSelection) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ToggleSourceSelection task = new ToggleSourceSelection(completion, this.viewModel, this.selected, this.source);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SearchViewModel model = this.viewModel;
        // toMutableSet gives an insertion-ordered set, so duplicates collapse under
        // VideoSource.equals and adding a source that is already selected changes nothing.
        Set mutableSet = CollectionsKt.toMutableSet(((SearchState) model.uiState.getValue()).filterSelectedSourceList);
        if (this.selected) {
            mutableSet.add(this.source);
        } else {
            // Removal goes through the matcher rather than set.remove, so every element the
            // matcher accepts is dropped, not only an element equal to source.
            SourceUrlMatcher matcher = new SourceUrlMatcher(this.source, 0);
            mutableSet.removeIf(new FunctionPredicate(matcher, 0));
        }
        MutableStateFlow state1 = model.uiState;
        while (true) {
            Object current = state1.getValue();
            SearchState state = (SearchState) current;
            // The set is built once from the state read before the loop, so a retry after a failed
            // compareAndSet writes the same list.
            List list = CollectionsKt.toList(mutableSet);
            if (state1.compareAndSet(current, SearchState.copy(state, false, false, null, null, null, false, null, false, false, null, null, list, 2047))) {
                return Unit.INSTANCE;
            }
        }
    }
}
