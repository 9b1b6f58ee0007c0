/*
 * Immutable ListEvent holding one boolean state, equal to another instance exactly when the states
 * match.
 */
package app.ui.source;

public final class RemoveGroupStateChange implements ListEvent {
    public final boolean state;

    public RemoveGroupStateChange(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveGroupStateChange)) {
            return false;
        }
        RemoveGroupStateChange removeGroupStateChange = (RemoveGroupStateChange) other;
        if (this.state == removeGroupStateChange.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 1231 for true and 1237 for false, so equal events always share a hash.
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "RemoveGroupStateChanged(state=" + this.state + ")";
    }
}
