/*
 * Stateless starting search state, used through the shared INSTANCE. Every SearchStart equals
 * every other and all share one fixed hash.
 */
package app.dlna;

public final class SearchStart extends SearchState {

    public static final SearchStart INSTANCE = new SearchStart();

    @Override
    public final boolean equals(final Object that) {
        return this == that || (that instanceof SearchStart);
    }

    @Override
    public final int hashCode() {
        return -2062587157;
    }

    @Override
    public final String toString() {
        return "Start";
    }
}
