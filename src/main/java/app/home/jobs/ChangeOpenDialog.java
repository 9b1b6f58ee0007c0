/*
 * HomeEvent holding one boolean state; equals, hashCode and toString depend only on that flag, so
 * ChangeOpenDialog(true) equals any other ChangeOpenDialog(true).
 */
package app.home.jobs;

public final class ChangeOpenDialog implements HomeEvent {
    public final boolean state;

    public ChangeOpenDialog(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeOpenDialog)) {
            return false;
        }
        if (this.state != ((ChangeOpenDialog) obj).state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The same pair Boolean.hashCode uses: 1231 for true, 1237 for false.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeOpenDialog(state=").append(this.state).append(")").toString();
    }
}
