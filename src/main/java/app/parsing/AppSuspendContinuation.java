/*
 * A continuation frame that lets IEnjoyApp.Companion.refreshParsingRule suspend and resume.
 * Besides the app, it carries the label, data, startTime and pendingResult fields. These outlive
 * each suspension because this same object is handed back to refreshParsingRule.
 */
package app.parsing;

import com.android.ienjoy.app.IEnjoyApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppSuspendContinuation extends ContinuationImpl {
    public final IEnjoyApp app;
    public int label;
    public Object data;
    public long startTime;
    public Object pendingResult;

    public AppSuspendContinuation(IEnjoyApp app, Continuation completion) {
        super(completion);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resume value, flag the continuation as resumed and re-enter the suspending function.
        this.data = obj;
        this.label |= Integer.MIN_VALUE;
        return IEnjoyApp.Companion.refreshParsingRule(this.app, this);
    }
}
