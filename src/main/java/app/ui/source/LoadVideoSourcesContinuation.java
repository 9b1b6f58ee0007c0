/*
 * Holds the suspended state of SourceViewModel.searchVideo: a label, a saved model, a saved value
 * and the source live in these fields between suspensions. When the awaited work finishes,
 * invokeSuspend stores its outcome in result and calls searchVideo again with this object, passing
 * null as the first argument.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class LoadVideoSourcesContinuation extends ContinuationImpl {
    public SourceViewModel savedModel;
    public Object savedValue;
    public Object result;
    public int label;
    
    // 视频源
    public VideoSource source;
    
    public final SourceViewModel viewModel;
    
    public LoadVideoSourcesContinuation(SourceViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the resume so the suspend function continues from its saved label
        this.label |= Integer.MIN_VALUE;
        return SourceViewModel.searchVideo(null, viewModel, this);
    }
}
