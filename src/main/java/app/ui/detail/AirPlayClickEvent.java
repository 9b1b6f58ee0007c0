/*
 * Data-free detail event used through the shared INSTANCE. equals accepts any AirPlayClickEvent,
 * so every instance matches, and hashCode is a constant.
 */
package app.ui.detail;

public final class AirPlayClickEvent implements DetailEvent {
    public static final AirPlayClickEvent INSTANCE = new AirPlayClickEvent();

    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof AirPlayClickEvent);
    }

    public final int hashCode() {
        return 2014672047;
    }

    public final String toString() {
        return "AirPlayClick";
    }
}
