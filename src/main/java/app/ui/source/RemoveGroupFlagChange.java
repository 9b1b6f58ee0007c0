/*
 * Immutable SourceEvent wrapping one boolean state; equals and hashCode both depend solely on that
 * flag.
 */
package app.ui.source;

public final class RemoveGroupFlagChange implements SourceEvent {
    public final boolean state;

    public RemoveGroupFlagChange(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveGroupFlagChange)) {
            return false;
        }
        RemoveGroupFlagChange removeGroupFlagChange = (RemoveGroupFlagChange) other;
        if (this.state == removeGroupFlagChange.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Only two hash values are possible: 1231 when state is true, 1237 when false.
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "RemoveGroupStateChanged(state=" + this.state + ")";
    }
}
