/*
 * Stateless HomeEvent with one shared INSTANCE; since equals only checks the type, all instances
 * are equal, with a fixed hash and the class name as their text.
 */
package app.home.jobs;

public final class HideSourceDialog implements HomeEvent {
    public static final HideSourceDialog INSTANCE = new HideSourceDialog();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideSourceDialog)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 154140924;
    }

    @Override
    public final String toString() {
        return "HideSourceDialog";
    }
}
