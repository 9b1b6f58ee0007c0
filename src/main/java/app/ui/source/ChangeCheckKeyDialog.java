/*
 * Immutable list event holding one boolean flag, with equality, hash and text derived from it
 * alone.
 */
package app.ui.source;

public final class ChangeCheckKeyDialog implements ListEvent {
    public final boolean state;

    public ChangeCheckKeyDialog(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCheckKeyDialog)) {
            return false;
        }
        ChangeCheckKeyDialog other = (ChangeCheckKeyDialog) obj;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values: true gives 1231, false gives 1237, matching equals since equal
        // flags give equal hashes.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ChangeCheckKeyDialog(state=" + this.state + ")";
    }

}
