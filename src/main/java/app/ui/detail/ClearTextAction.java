/*
 * Continuation object that stores the suspended stopLoad call's view model, its last resume result
 * and its progress label, and sends each resumption back into stopLoad.
 */
package app.ui.detail;

import com.android.ienjoy.app.ui.detail.DetailViewModel;


import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
/**
 * Holds the state of one call to DetailViewModel.stopLoad while it is suspended.
 */
public final class ClearTextAction extends ContinuationImpl {
    public DetailViewModel savedViewModel;
    public Object result;
    public int label;
    public final DetailViewModel this$0;

    public ClearTextAction(DetailViewModel detailViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = detailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks this as a resumption, per the Kotlin continuation convention,
        // before control re-enters stopLoad with this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.stopLoad(this);
    }
}
