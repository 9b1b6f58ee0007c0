/*
 * Data-free ListEvent shared through INSTANCE; equality is by type only, so the hash is one fixed
 * value for all instances.
 */
package app.ui.source;

public final class RevertSelection implements ListEvent {
    public static final RevertSelection INSTANCE = new RevertSelection();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevertSelection)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 2048125713;
    }

    public String toString() {
        return "RevertSelection";
    }
}
