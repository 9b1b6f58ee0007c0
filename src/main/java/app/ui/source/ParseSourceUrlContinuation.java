/*
 * Holds the suspended state of viewModel.checkNextSource, including a url string kept across a
 * suspension. On resume, invokeSuspend records the outcome in result and calls checkNextSource
 * again with this object. The completion passed to super is the caller's continuation.
 */
package app.ui.source;

import com.android.ienjoy.app.ui.source.SourceViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ParseSourceUrlContinuation extends ContinuationImpl {
    public SourceViewModel savedModel;
    public Object result;
    public int label;
    
    public String url;
    
    public final SourceViewModel viewModel;
    
    public ParseSourceUrlContinuation(SourceViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the resume so the suspend function continues from its saved label
        this.label |= Integer.MIN_VALUE;
        return viewModel.checkNextSource(this);
    }
}
