/*
 * Immutable SourceEvent carrying a single boolean state, with value-based equals and hashCode.
 */
package app.ui.source;

public final class OnMoreActionChanged2 implements SourceEvent {
    public final boolean state;

    public OnMoreActionChanged2(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnMoreActionChanged2)) {
            return false;
        }
        OnMoreActionChanged2 onMoreActionChanged2 = (OnMoreActionChanged2) other;
        if (this.state == onMoreActionChanged2.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The hash is 1231 for state true and 1237 for false, matching equals, which also looks
        // only at state.
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "OnMoreActionChanged(state=" + this.state + ")";
    }
}
