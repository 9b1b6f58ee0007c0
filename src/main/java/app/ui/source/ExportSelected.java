/*
 * SourceEvent with no data, used through INSTANCE; equality is by type alone, so every instance
 * shares one fixed hash.
 */
package app.ui.source;

public final class ExportSelected implements SourceEvent {
    public static final ExportSelected INSTANCE = new ExportSelected();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExportSelected)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1713037188;
    }

    public String toString() {
        return "ExportSelected";
    }
}
