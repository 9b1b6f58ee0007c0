/*
 * Coroutine body that loads the enabled video sources from the app database and publishes them as
 * videoSourceList in the search view model's uiState. create builds a new instance for each launch
 * and stores the scope in it, and invoke calls create and then invokeSuspend. The body never
 * suspends, so it finishes within one invokeSuspend call.
 */
package app.search;

import com.android.ienjoy.app.data.AppDatabaseKt;
import com.android.ienjoy.app.ui.search.SearchViewModel;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import java.util.List;

public final class LoadEnabledSources extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final SearchViewModel viewModel;

    public LoadEnabledSources(SearchViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadEnabledSources) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        LoadEnabledSources task = new LoadEnabledSources(this.viewModel, completion);
        task.scope = obj;
        return task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        MutableStateFlow state1 = this.viewModel.uiState;
        while (true) {
            Object current = state1.getValue();
            SearchState state = (SearchState) current;
            // The query runs inside the retry loop, so a failed compareAndSet reads the database
            // again before the next try.
            List allEnabled = AppDatabaseKt.getAppDb().getSourceDao().getAllEnabled();
            // Mask 3583 has every bit set except 512, so copy takes only videoSourceList from the
            // arguments and keeps every other field of the current state.
            if (state1.compareAndSet(current, SearchState.copy(state, false, false, null, null, null, false, null, false, false, allEnabled, null, null, 3583))) {
                return Unit.INSTANCE;
            }
        }
    }
}
