/*
 * Continuation for the suspending onPreFling_QWom1Mo of PullRefreshNestedScrollConnection.
 * invokeSuspend stores the resumed result, sets the sign bit of label, and calls that method again
 * with 0L and this object.
 */
package app.components.pullrefresh;

public final class PreFlingContinuation extends u68d.u5d2_2 {
    public int label;
    public final PullRefreshNestedScrollConnection owner;
    public Object result;

    public PreFlingContinuation(PullRefreshNestedScrollConnection owner, u68b.u5d4_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering onPreFling
        this.label |= Integer.MIN_VALUE;
        return this.owner.onPreFling_QWom1Mo(0L, this);
    }
}
