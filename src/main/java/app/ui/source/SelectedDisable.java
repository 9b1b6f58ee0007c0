/*
 * Payload-free SourceEvent used via INSTANCE; all SelectedDisable objects are equal, so hashCode
 * returns one constant to stay consistent.
 */
package app.ui.source;

public final class SelectedDisable implements SourceEvent {
    public static final SelectedDisable INSTANCE = new SelectedDisable();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedDisable)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1945539240;
    }

    public String toString() {
        return "SelectedDisable";
    }
}
