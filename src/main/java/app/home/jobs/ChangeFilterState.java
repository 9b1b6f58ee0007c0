/*
 * HomeEvent holding one boolean flag; two instances are equal exactly when their flags match.
 */
package app.home.jobs;

public final class ChangeFilterState implements HomeEvent {
    public final boolean state;

    public ChangeFilterState(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFilterState)) {
            return false;
        }
        if (this.state != ((ChangeFilterState) obj).state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 for true and 1237 for false are the values Boolean.hashCode gives, so the hash
        // depends on the one field that equals checks.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeFilterState(state=").append(this.state).append(")").toString();
    }
}
