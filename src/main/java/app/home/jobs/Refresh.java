/*
 * HomeEvent holding one boolean state; RefreshEffect sends it with true. equals and hashCode
 * depend only on that flag.
 */
package app.home.jobs;

public final class Refresh implements HomeEvent {
    public final boolean state;

    public Refresh(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Refresh)) {
            return false;
        }
        if (this.state != ((Refresh) obj).state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches Boolean.hashCode, so Refresh(true) hashes to 1231 and Refresh(false) to 1237.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("Refresh(state=").append(this.state).append(")").toString();
    }
}
