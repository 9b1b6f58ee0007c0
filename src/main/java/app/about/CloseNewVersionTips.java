/*
 * A dataless AboutEvent with one shared INSTANCE.
 */
package app.about;

public final class CloseNewVersionTips implements AboutEvent {
    public static final CloseNewVersionTips INSTANCE = new CloseNewVersionTips();

    /**
     * Every CloseNewVersionTips equals every other one, and all share one fixed hash, so a freshly
     * created instance acts exactly like INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloseNewVersionTips)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1109129391;
    }

    @Override
    public final String toString() {
        return "CloseNewVersionTips";
    }
}
