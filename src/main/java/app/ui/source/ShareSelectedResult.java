/*
 * Immutable ListEvent wrapping a one-argument function named success. It carries the callback and
 * performs no call on it itself.
 */
package app.ui.source;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class ShareSelectedResult implements ListEvent {
    public final Function1 success;

    public ShareSelectedResult(Function1 success) {
        this.success = success;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareSelectedResult)) {
            return false;
        }
        ShareSelectedResult shareSelectedResult = (ShareSelectedResult) other;
        // Compares via the function object's own equals, so two events match only when their
        // callbacks are equal by that rule.
        if (Intrinsics.areEqual(this.success, shareSelectedResult.success)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.success.hashCode();
    }

    public String toString() {
        return "ShareSelected(success=" + this.success + ")";
    }
}
