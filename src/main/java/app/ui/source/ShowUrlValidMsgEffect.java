package app.ui.source;

import android.content.Context;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R$string;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import appcontext.AppContext;
import base.Done;
import continuation.Completion;
import core.RuntimeUtils;
import coroutine.SuspendBlock;
import functions.ComposableFunction2;
import scope.TaskScope;

/**
 * Two-argument suspend block (scope, completion) that sets the check_url_valid string as the
 * status of url. Each invoke builds a fresh instance through create, so runs share no state.
 */
public final class ShowUrlValidMsgEffect extends SuspendBlock implements ComposableFunction2 {
    
    public final SourceViewModel viewModel;
    public final String url;
    
    public ShowUrlValidMsgEffect(SourceViewModel viewModel, String url, Completion continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.url = url;
    }
    
    @Override
    public final Completion create(Object value, Completion completion) {
        return new ShowUrlValidMsgEffect(viewModel, url, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowUrlValidMsgEffect) create((TaskScope) p1, (Completion) p2)).invokeSuspend(Done.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point, so the block finishes within this first call and returns
        // Done.INSTANCE.
        RuntimeUtils.throwOnFailure(result);
        Context context = IEnjoyApp.appContext;
        String msg = AppContext.getContext().getString(R$string.check_url_valid);
        RuntimeUtils.checkNotNullExpressionValue(msg, "getString(...)");
        viewModel.updateStatus(url, msg);
        return Done.INSTANCE;
    }
}
