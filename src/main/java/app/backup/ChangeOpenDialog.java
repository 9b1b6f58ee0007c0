/*
 * A BackupEvent carrying one boolean, open; two instances are equal exactly when their flags
 * match.
 */
package app.backup;

public final class ChangeOpenDialog implements BackupEvent {
    public final boolean open;

    public ChangeOpenDialog(boolean open) {
        this.open = open;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeOpenDialog)) {
            return false;
        }
        ChangeOpenDialog other = (ChangeOpenDialog) o;
        return open == other.open;
    }

    @Override
    public final int hashCode() {
        // These are the standard Boolean hashes, 1231 for true and 1237 for false.
        return open ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // The output labels the field as state rather than open.
        return new StringBuilder("ChangeOpenDialog(state=").append(open).append(")").toString();
    }
}
