/*
 * Immutable event wrapping a single boolean; two instances are equal exactly when their flags
 * match.
 */
package app.ui.source;

public final class AddGroupStateChange implements SourceEvent {
    public final boolean state;

    public AddGroupStateChange(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddGroupStateChange)) {
            return false;
        }
        AddGroupStateChange addGroupStateChange = (AddGroupStateChange) other;
        if (this.state == addGroupStateChange.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Boolean.hashCode yields 1231 for true and 1237 for false, so only those two hashes ever
        // occur here.
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "AddGroupStateChanged(state=" + this.state + ")";
    }
}
