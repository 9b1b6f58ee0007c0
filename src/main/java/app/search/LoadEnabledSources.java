package app.search;

import com.android.ienjoy.app.data.AppDatabaseKt;
import com.android.ienjoy.app.ui.search.SearchViewModel;

import com.android.ienjoy.app.async.AsyncCallback;
import com.android.ienjoy.app.functions.ComposableFunction2;
import com.android.ienjoy.app.runtime.Checks;
import com.android.ienjoy.app.scope.TaskScope;
import com.android.ienjoy.app.state.MutableState2;
import com.android.ienjoy.app.tasks.SuspendTask;
import com.android.ienjoy.app.unit.UnitValue;

import java.util.List;

/**
 * Task that fills videoSourceList in the view model's uiState with the enabled sources from the
 * app database.
 */
public final class LoadEnabledSources extends SuspendTask implements ComposableFunction2 {
    public Object scope;
    public final SearchViewModel viewModel;

    public LoadEnabledSources(SearchViewModel viewModel, AsyncCallback completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadEnabledSources) create((TaskScope) scope, (AsyncCallback) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final AsyncCallback create(Object obj, AsyncCallback completion) {
        LoadEnabledSources task = new LoadEnabledSources(this.viewModel, completion);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        TaskScope coroutineScope = (TaskScope) this.scope;
        MutableState2 state1 = this.viewModel.uiState;
        while (true) {
            Object current = state1.getValue();
            SearchState state = (SearchState) current;
            // The query runs inside the loop, so every failed compareAndSet repeats it against the
            // database.
            List allEnabled = AppDatabaseKt.getAppDb().getSourceDao().getAllEnabled();
            // Mask 3583 sets every bit except 512. Only videoSourceList is replaced, and the other
            // eleven fields keep the values of the state just read.
            if (state1.compareAndSet(current, SearchState.copy(state, false, false, null, null, null, false, null, false, false, allEnabled, null, null, 3583))) {
                return UnitValue.INSTANCE;
            }
        }
    }
}
