package app.ui.source;

import com.android.ienjoy.app.R$string;
import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;

import base.Done;
import continuation.Completion;
import core.RuntimeUtils;
import coroutine.SuspendBlock;
import functions.ComposableFunction2;
import app.http.HttpUtils;
import scope.TaskScope;

/**
 * Suspend block that cancels requests tagged "searchVideoTag" and then shows the check result for
 * source.
 */
public final class ShowCheckResultEffect extends SuspendBlock implements ComposableFunction2 {
    
    // 视频源
    public final VideoSource source;
    
    public final SourceViewModel viewModel;
    
    public ShowCheckResultEffect(VideoSource source, SourceViewModel viewModel, Completion continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.source = source;
    }
    
    @Override
    public final Completion create(Object value, Completion completion) {
        return new ShowCheckResultEffect(source, viewModel, completion);
    }
    
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowCheckResultEffect) create((TaskScope) p1, (Completion) p2)).invokeSuspend(Done.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        RuntimeUtils.throwOnFailure(result);
        // Cancellation is issued before showResult runs. showResult gets both the valid-result and
        // the timeout string ids.
        HttpUtils.cancelByTag("searchVideoTag");
        viewModel.showResult(source, R$string.check_url_valid_result, R$string.check_result_timeout);
        return Done.INSTANCE;
    }
}
