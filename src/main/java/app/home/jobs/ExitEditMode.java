/*
 * Stateless HomeEvent with a shared INSTANCE; equals returns true for any ExitEditMode, hashCode
 * is a constant and toString returns the bare class name.
 */
package app.home.jobs;

public final class ExitEditMode implements HomeEvent {
    public static final ExitEditMode INSTANCE = new ExitEditMode();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExitEditMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 572160738;
    }

    @Override
    public final String toString() {
        return "ExitEditMode";
    }
}
