/*
 * Action holding one boolean state. equals compares it, and hashCode returns 1231 for true or 1237
 * for false, as Boolean.hashCode does.
 */
package app.importsource;

public final class SelectedAll implements ImportSourceAction {
    public final boolean state;

    public SelectedAll(boolean z) {
        this.state = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedAll)) {
            return false;
        }
        return this.state == ((SelectedAll) obj).state;
    }

    @Override
    public final int hashCode() {
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SelectedAll(state=").append(this.state).append(")").toString();
    }
}
