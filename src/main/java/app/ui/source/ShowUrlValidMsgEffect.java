/*
 * Coroutine block that sets the status text for one URL. It loads the check_url_valid string from
 * the application instance and passes it, together with url, to the view model's updateStatus.
 * invoke builds a fresh instance through create, ignoring the scope argument, and runs it with
 * Unit.
 */
package app.ui.source;

import android.content.Context;

import com.android.ienjoy.app.IEnjoyApp;
import com.android.ienjoy.app.R;
import com.android.ienjoy.app.ui.source.SourceViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
public final class ShowUrlValidMsgEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    
    public final SourceViewModel viewModel;
    public final String url;
    
    public ShowUrlValidMsgEffect(SourceViewModel viewModel, String url, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.url = url;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowUrlValidMsgEffect(viewModel, url, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowUrlValidMsgEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // There is no suspension point, so the block finishes within this first call and returns
        // Unit.INSTANCE.
        ResultKt.throwOnFailure(result);
        Context context = IEnjoyApp.instance;
        String msg = IEnjoyApp.instance.getString(R.string.check_url_valid);
        // getString is a platform call, so its result is asserted non-null before updateStatus
        // receives it. A null here throws an exception naming getString(...).
        Intrinsics.checkNotNullExpressionValue(msg, "getString(...)");
        viewModel.updateStatus(url, msg);
        return Unit.INSTANCE;
    }
}
