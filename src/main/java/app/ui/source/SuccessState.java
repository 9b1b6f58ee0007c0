/*
 * Stateless load state exposed as the shared Instance.
 */
package app.ui.source;

public final class SuccessState implements LoadState {
    public static final SuccessState Instance = new SuccessState();

    /**
     * Equality is by type alone, so every SuccessState equals Instance and has the same fixed
     * hash; toString yields Success.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        SuccessState other = (SuccessState) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        return 335254560;
    }

    @Override
    public final String toString() {
        return "Success";
    }

}
