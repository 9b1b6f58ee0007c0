package app.search;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.search.SearchViewModel;

import com.android.ienjoy.app.async.AsyncCallback;
import com.android.ienjoy.app.collections.CollectionUtils;
import com.android.ienjoy.app.functions.ComposableFunction2;
import com.android.ienjoy.app.runtime.Checks;
import com.android.ienjoy.app.scope.TaskScope;
import com.android.ienjoy.app.state.MutableState2;
import com.android.ienjoy.app.tasks.SuspendTask;
import com.android.ienjoy.app.unit.UnitValue;

import j$.util.Collection$_EL;

import java.util.List;
import java.util.Set;

/**
 * Task that adds source to, or removes it from, the filter selection held in the view model's
 * uiState.
 */
public final class ToggleSourceSelection extends SuspendTask implements ComposableFunction2 {
    public Object scope;
    public final SearchViewModel viewModel;
    public final boolean selected;
    public final VideoSource source;

    public ToggleSourceSelection(AsyncCallback completion, SearchViewModel viewModel, boolean selected, VideoSource source) {
        super(2, completion);
        this.viewModel = viewModel;
        this.selected = selected;
        this.source = source;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ToggleSourceSelection) create((TaskScope) scope, (AsyncCallback) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final AsyncCallback create(Object obj, AsyncCallback completion) {
        // Each run gets a fresh task carrying the same arguments, and the scope object is stored
        // only on that new task.
        ToggleSourceSelection task = new ToggleSourceSelection(completion, this.viewModel, this.selected, this.source);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        TaskScope coroutineScope = (TaskScope) this.scope;
        SearchViewModel model = this.viewModel;
        // Working on a set means that selecting a source already present adds no duplicate.
        Set mutableSet = CollectionUtils.toMutableSet(((SearchState) model.uiState.getValue()).filterSelectedSourceList);
        if (this.selected) {
            mutableSet.add(this.source);
        } else {
            // Deselection removes every element the matcher accepts for source, not only an equal
            // object.
            SourceUrlMatcher matcher = new SourceUrlMatcher(this.source, 0);
            Collection$_EL.removeIf(mutableSet, new FunctionPredicate(matcher, 0));
        }
        MutableState2 state1 = model.uiState;
        // The set is built once, from the state read above. Each retry re-reads the current state
        // and replaces only filterSelectedSourceList (mask 2047), so other fields changed in the
        // meantime are kept.
        while (true) {
            Object current = state1.getValue();
            SearchState state = (SearchState) current;
            List list = CollectionUtils.toList(mutableSet);
            if (state1.compareAndSet(current, SearchState.copy(state, false, false, null, null, null, false, null, false, false, null, null, list, 2047))) {
                return UnitValue.INSTANCE;
            }
        }
    }
}
