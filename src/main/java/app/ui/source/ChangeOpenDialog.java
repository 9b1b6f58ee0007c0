/*
 * Immutable list event holding one boolean flag; equality, hash and text are derived from it
 * alone.
 */
package app.ui.source;

public final class ChangeOpenDialog implements ListEvent {
    public final boolean state;

    public ChangeOpenDialog(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeOpenDialog)) {
            return false;
        }
        ChangeOpenDialog other = (ChangeOpenDialog) obj;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values, 1231 for true and 1237 for false, keep hashing consistent with
        // equals.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ChangeOpenDialog(state=" + this.state + ")";
    }

}
