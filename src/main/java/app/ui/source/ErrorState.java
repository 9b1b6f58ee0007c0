/*
 * Stateless load state exposed as the shared Instance.
 */
package app.ui.source;

public final class ErrorState implements LoadState {
    public static final ErrorState Instance = new ErrorState();

    /**
     * Equality checks type only, so every ErrorState equals Instance and returns the same fixed
     * hash.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        ErrorState other = (ErrorState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1277458075;
    }

    @Override
    public final String toString() {
        return "Error";
    }

}
