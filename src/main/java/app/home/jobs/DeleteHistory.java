/*
 * Stateless HomeEvent exposed as a single INSTANCE; equality depends on the type alone, so every
 * instance is equal to every other and shares one constant hash.
 */
package app.home.jobs;

public final class DeleteHistory implements HomeEvent {
    public static final DeleteHistory INSTANCE = new DeleteHistory();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteHistory)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -855927182;
    }

    @Override
    public final String toString() {
        return "DeleteHistory";
    }
}
