/*
 * Search state that holds an integer progress value. Two instances are equal exactly when their
 * values match, and the value is its own hash; for example, Progress(value=40) hashes to 40.
 */
package app.dlna;

public final class SearchProgress extends SearchState {

    public final int value;

    public SearchProgress(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) { return true; }
        if (!(that instanceof SearchProgress)) { return false; }
        return value == ((SearchProgress) that).value;
    }

    @Override
    public final int hashCode() {
        return value;
    }

    @Override
    public final String toString() {
        return "Progress(value=" + value + ")";
    }
}
