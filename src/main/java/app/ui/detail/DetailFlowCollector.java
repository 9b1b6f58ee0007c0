package app.ui.detail;

import app.http.WebViewSniffer;

import async.Completion;
import base.VoidValue;
import blocks.SuspendBlock;
import functions.ComposableFunction2;
import scopes.TaskScope;
import support.Checks;

/**
 * Each run releases the sniffer held by the view model. create puts the scope on a new instance,
 * so runs never share a scope.
 */
public final class DetailFlowCollector extends SuspendBlock implements ComposableFunction2 {
    public Object scope;
    public final DetailViewModel viewModel;

    public DetailFlowCollector(DetailViewModel detailViewModel, Completion continuation) {
        super(2, continuation);
        this.viewModel = detailViewModel;
    }

    @Override
    public final Completion create(Object obj, Completion continuation) {
        DetailFlowCollector detailFlowCollector = new DetailFlowCollector(this.viewModel, continuation);
        detailFlowCollector.scope = obj;
        return detailFlowCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DetailFlowCollector) create((TaskScope) obj, (Completion) obj2)).invokeSuspend(VoidValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Checks.throwOnFailure(obj);
        ((WebViewSniffer) this.viewModel.webFetcher.getValue()).release();
        return VoidValue.INSTANCE;
    }
}
