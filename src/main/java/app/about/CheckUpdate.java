/*
 * A dataless AboutEvent with one shared INSTANCE.
 */
package app.about;

public final class CheckUpdate implements AboutEvent {
    public static final CheckUpdate INSTANCE = new CheckUpdate();

    /**
     * Every CheckUpdate equals every other one, and all share one fixed hash, so a new instance
     * behaves like INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CheckUpdate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1346639592;
    }

    @Override
    public final String toString() {
        return "CheckUpdate";
    }
}
