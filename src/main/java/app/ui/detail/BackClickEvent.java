/*
 * Data-free back event reached through INSTANCE. Any two BackClickEvent objects are equal and
 * share one constant hash.
 */
package app.ui.detail;

public final class BackClickEvent implements DetailEvent {
    public static final BackClickEvent INSTANCE = new BackClickEvent();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BackClickEvent);
    }

    public final int hashCode() {
        return -567599875;
    }

    public final String toString() {
        return "OnBackClick";
    }
}
