/*
 * Stateless HomeEvent with one shared INSTANCE, which CancelSearchEffect passes to
 * HomeViewModel.onEvent; equals checks only the type, so any two instances compare equal and share
 * one fixed hash and name.
 */
package app.home.jobs;

public final class CancelSearch implements HomeEvent {
    public static final CancelSearch INSTANCE = new CancelSearch();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CancelSearch)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 470913433;
    }

    @Override
    public final String toString() {
        return "CancelSearch";
    }
}
