/*
 * Stateless SourceEvent used through the shared INSTANCE; since equals accepts any CheckSelected,
 * a fixed hash keeps equals and hashCode consistent.
 */
package app.ui.source;

public final class CheckSelected implements SourceEvent {
    public static final CheckSelected INSTANCE = new CheckSelected();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CheckSelected)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -370125810;
    }

    public String toString() {
        return "CheckSelected";
    }
}
