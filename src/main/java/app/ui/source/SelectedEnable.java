/*
 * Payload-free SourceEvent used via INSTANCE; equality is by type alone, so every instance shares
 * the same fixed hash.
 */
package app.ui.source;

public final class SelectedEnable implements SourceEvent {
    public static final SelectedEnable INSTANCE = new SelectedEnable();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedEnable)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1554068205;
    }

    public String toString() {
        return "SelectedEnable";
    }
}
