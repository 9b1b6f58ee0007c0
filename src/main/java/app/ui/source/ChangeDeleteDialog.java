/*
 * Immutable list event with a single boolean flag that alone decides equality, hashing and the
 * text form.
 */
package app.ui.source;

public final class ChangeDeleteDialog implements ListEvent {
    public final boolean state;

    public ChangeDeleteDialog(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeDeleteDialog)) {
            return false;
        }
        ChangeDeleteDialog other = (ChangeDeleteDialog) obj;
        // Two events are equal exactly when their flags match; the type check above already
        // rejects null and other event types.
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ChangeDeleteDialog(state=" + this.state + ")";
    }

}
