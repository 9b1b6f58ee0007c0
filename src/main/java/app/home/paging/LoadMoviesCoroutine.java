/*
 * Suspend lambda that builds the paged video list for the movies screen from the current
 * MoviesState and stores it back into that state. It reads the source, the filter, the classify,
 * and the area, type and year selections, then builds a UrlParam for page 1. It takes a page size
 * from the source's find rule and wraps a Pager in cachedIn on the view model scope. If the state
 * has no video source or no find filter, nothing is changed. invoke creates a fresh instance
 * holding the scope and runs the body directly, with no suspension.
 */
package app.home.paging;

import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.data.entities.rule.FindRule;
import com.android.ienjoy.app.data.model.Classify;
import com.android.ienjoy.app.data.model.FindFilter;
import com.android.ienjoy.app.data.model.UrlParam;
import com.android.ienjoy.app.data.model.Values;
import com.android.ienjoy.app.ui.find.movies.MoviesViewModel;

import app.ui.detail.DetailVideoLambda;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
public final class LoadMoviesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument; the body only casts it.
     */
    public Object scope;
    public final MoviesViewModel viewModel;

    public LoadMoviesCoroutine(Continuation completion, MoviesViewModel model) {
        super(2, completion);
        viewModel = model;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadMoviesCoroutine coroutine = new LoadMoviesCoroutine(completion, viewModel);
        coroutine.scope = value;
        return coroutine;
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        LoadMoviesCoroutine coroutine = (LoadMoviesCoroutine) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        MoviesViewModel model = viewModel;
        // Without a video source there is nothing to page, so the state is left untouched.
        VideoSource source = ((MoviesState) model.uiState.getValue()).videoSource;
        if (source != null) {
            MutableStateFlow uiState = model.uiState;
            FindFilter filter = ((MoviesState) uiState.getValue()).findFilter;
            if (filter != null) {
                String sourceUrl = source.getSourceUrl();
                String url = filter.getUrl();
                Values subClassify = ((MoviesState) uiState.getValue()).subClassify;
                // The id of a selected sub-classify wins over classifyState; with no sub-classify,
                // the int classifyState is used as the id.
                int classifyId = subClassify != null ? subClassify.getId()
                        : ((MoviesState) uiState.getValue()).classifyState;
                Values subClassifyForAlias = ((MoviesState) uiState.getValue()).subClassify;
                String alias;
                // The alias falls back in order: the sub-classify alias, then the selected
                // classify's alias, then null. A sub-classify with a null alias also falls
                // through.
                if (subClassifyForAlias == null || (alias = subClassifyForAlias.getAlias()) == null) {
                    Classify classify = ((MoviesState) uiState.getValue()).selectedClassify;
                    if (classify != null) {
                        alias = classify.getAlias();
                    } else {
                        alias = null;
                    }
                }
                Values areaState = ((MoviesState) uiState.getValue()).areaState;
                Values typeState = ((MoviesState) uiState.getValue()).typeState;
                Values yearState = ((MoviesState) uiState.getValue()).yearState;
                // The fifth argument is the page, 1 as UrlParam's default.
                UrlParam param = new UrlParam(sourceUrl, url, classifyId, alias, 1, areaState, typeState, yearState);
                FindRule ruleFind = source.getRuleFind();
                String pageSizeText;
                Integer parsedPageSize;
                int pageSize;
                // Page size from the source's find rule, 20 when missing or not a number
                if (ruleFind != null && (pageSizeText = ruleFind.getPageSize()) != null
                        && (parsedPageSize = StringsKt.toIntOrNull(pageSizeText)) != null) {
                    // For example, a page size text of "30" gives 30, while "abc", a null text or
                    // a missing find rule gives 20.
                    pageSize = parsedPageSize;
                } else {
                    pageSize = 20;
                }
                // Only pageSize is passed and the other five settings keep their defaults.
                PagingConfig config = new PagingConfig(pageSize);
                // The initial paging key of 1 matches the page number in the UrlParam.
                Integer initialPage = new Integer(1);
                DetailVideoLambda pagingSource = new DetailVideoLambda(source, param, pageSize, filter, 1);
                // cachedIn ties the flow to the view model scope, so collectors share the loaded
                // pages while the model lives.
                Flow videoList = CachedPagingDataKt.cachedIn(new Pager(config, initialPage, pagingSource)
                        .getFlow(), ViewModelKt.getViewModelScope(model));
                Object value;
                // Mask 255 keeps the first eight fields of whichever state is current and replaces
                // only videoList, so the nulls and the 0 passed for those fields are ignored; the
                // loop retries until compareAndSet succeeds.
                while (!uiState.compareAndSet(value = uiState.getValue(),
                        MoviesState.copy((MoviesState) value, null, null, null, 0, null, null, null, null, videoList,
                                255))) {}
            }
        }
        return Unit.INSTANCE;
    }
}
