/*
 * Stateless HomeEvent with one shared INSTANCE; equals checks only the type, so any two instances
 * are equal, with one fixed hash and the class name as toString.
 */
package app.home.jobs;

public final class CleanFilterKey implements HomeEvent {
    public static final CleanFilterKey INSTANCE = new CleanFilterKey();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CleanFilterKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1113190037;
    }

    @Override
    public final String toString() {
        return "CleanFilterKey";
    }
}
