/*
 * A continuation frame that lets IEnjoyApp.Companion.clearDownloadsIfNeeded suspend and resume. It
 * keeps the app, the resume value, a state label and a second IEnjoyApp slot. These survive
 * suspension because this object is passed back to that function on resume.
 */
package app.parsing;

import com.android.ienjoy.app.IEnjoyApp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AppInvokeContinuation extends ContinuationImpl {
    public final IEnjoyApp app;
    /**
     * Resume sets label's sign bit with Integer.MIN_VALUE and leaves its lower bits unchanged.
     */
    public int label;
    public Object result;
    public IEnjoyApp cachedApp;

    public AppInvokeContinuation(IEnjoyApp app, Continuation completion) {
        super(completion);
        this.app = app;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the resume value, flag the continuation as resumed and re-enter the suspending function.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return IEnjoyApp.Companion.clearDownloadsIfNeeded(this.app, this);
    }
}
