/*
 * Immutable list event holding one boolean; equality, hash and text come from that flag alone, so
 * equal flags mean equal events.
 */
package app.ui.source;

public final class AddGroupStateChanged implements ListEvent {
    public final boolean state;

    public AddGroupStateChanged(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddGroupStateChanged)) {
            return false;
        }
        AddGroupStateChanged other = (AddGroupStateChanged) obj;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Uses the Boolean.hashCode values, so true hashes to 1231 and false to 1237.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "AddGroupStateChanged(state=" + this.state + ")";
    }

}
