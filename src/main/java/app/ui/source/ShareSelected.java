/*
 * Data-free SourceEvent reached through INSTANCE; every ShareSelected equals every other, so a
 * constant hash keeps the equals contract.
 */
package app.ui.source;

public final class ShareSelected implements SourceEvent {
    public static final ShareSelected INSTANCE = new ShareSelected();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShareSelected)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1430321125;
    }

    public String toString() {
        return "ShareSelected";
    }
}
