/*
 * Stateless load state exposed as the shared Instance.
 */
package app.ui.source;

public final class LoadingState implements LoadState {
    public static final LoadingState Instance = new LoadingState();

    /**
     * Equality checks only the type, so any LoadingState equals Instance and shares its fixed
     * hash; toString yields Loading, not the class name.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState other = (LoadingState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1755892391;
    }

    @Override
    public final String toString() {
        return "Loading";
    }

}
