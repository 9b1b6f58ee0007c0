/*
 * Coroutine block that finishes a check of one video source. It first cancels the HTTP requests
 * tagged "searchVideoTag", then asks the view model to show the result for source, passing the
 * string resources for a valid result and for a timeout. invoke builds a fresh instance through
 * create and runs it once with Unit.
 */
package app.ui.source;

import com.android.ienjoy.app.R;
import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import app.http.HttpUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
public final class ShowCheckResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    
    // 视频源
    public final VideoSource source;
    
    public final SourceViewModel viewModel;
    
    public ShowCheckResultEffect(VideoSource source, SourceViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = source;
    }
    
    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShowCheckResultEffect(source, viewModel, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowCheckResultEffect) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure rethrows when the block is started with a failed result, so in that case
        // nothing is cancelled or shown.
        ResultKt.throwOnFailure(result);
        HttpUtils.cancelByTag("searchVideoTag");
        viewModel.showResult(source, R.string.check_url_valid_result, R.string.check_result_timeout);
        return Unit.INSTANCE;
    }
}
