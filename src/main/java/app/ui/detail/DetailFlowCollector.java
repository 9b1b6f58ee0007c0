/*
 * Two-argument suspend lambda that, when run, fetches the view model's web fetcher through
 * getValue, casts it to WebViewSniffer and releases it, then completes with Unit without
 * suspending. invoke goes through create, which builds a fresh instance bound to the same view
 * model and records the scope argument.
 */
package app.ui.detail;

import com.android.ienjoy.app.ui.detail.DetailViewModel;

import app.http.WebViewSniffer;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class DetailFlowCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final DetailViewModel viewModel;

    public DetailFlowCollector(DetailViewModel detailViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = detailViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DetailFlowCollector detailFlowCollector = new DetailFlowCollector(this.viewModel, continuation);
        detailFlowCollector.scope = obj;
        return detailFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailFlowCollector) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown here, so release is skipped in that case.
        ResultKt.throwOnFailure(obj);
        ((WebViewSniffer) this.viewModel.webFetcher.getValue()).release();
        return Unit.INSTANCE;
    }
}
