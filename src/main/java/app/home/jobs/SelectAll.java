/*
 * HomeEvent holding one boolean state; equals, hashCode and toString use only that flag.
 */
package app.home.jobs;

public final class SelectAll implements HomeEvent {
    public final boolean state;

    public SelectAll(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectAll)) {
            return false;
        }
        if (this.state != ((SelectAll) obj).state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values: SelectAll(true) hashes to 1231, SelectAll(false) to 1237.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        // Prints, for example, SelectAll(state=true).
        return new StringBuilder("SelectAll(state=").append(this.state).append(")").toString();
    }
}
