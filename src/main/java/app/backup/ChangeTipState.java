/*
 * A field-free BackupEvent: every instance equals every other one, hashes to 1237 (the hash of
 * Boolean false) and prints as ChangeTipState(state=false).
 */
package app.backup;

public final class ChangeTipState implements BackupEvent {
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeTipState)) {
            return false;
        }
        ((ChangeTipState) o).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237;
    }

    @Override
    public final String toString() {
        return "ChangeTipState(state=false)";
    }
}
