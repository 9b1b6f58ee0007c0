/*
 * Immutable ListEvent holding a single boolean state. Equal instances have equal states and the
 * same hash: 1231 for true or 1237 for false.
 */
package app.ui.source;

public final class WaitImportSelectedAll implements ListEvent {
    public final boolean state;

    public WaitImportSelectedAll(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitImportSelectedAll)) {
            return false;
        }
        return this.state == ((WaitImportSelectedAll) other).state;
    }

    public int hashCode() {
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "WaitImportSelectedAll(state=" + this.state + ")";
    }
}
