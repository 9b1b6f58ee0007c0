/*
 * Holds the suspended state of viewModel.checkDetail, keeping a label, the model, a saved value
 * and a video source across suspensions. On resume, invokeSuspend stores the outcome in result and
 * calls checkDetail again with this object, passing null for both other arguments.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;
import com.android.ienjoy.app.ui.source.SourceViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ValidateSourceContinuation extends ContinuationImpl {
    public SourceViewModel savedModel;
    public Object savedValue;
    public Object result;
    public int label;
    
    // 视频源
    public VideoSource source;
    
    public final SourceViewModel viewModel;
    
    public ValidateSourceContinuation(SourceViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the resume so the suspend function continues from its saved label
        this.label |= Integer.MIN_VALUE;
        return viewModel.checkDetail(null, null, this);
    }
}
