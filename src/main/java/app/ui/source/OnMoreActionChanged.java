/*
 * Immutable list event holding one boolean flag; events are equal exactly when their flags agree.
 */
package app.ui.source;

public final class OnMoreActionChanged implements ListEvent {
    public final boolean state;

    public OnMoreActionChanged(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnMoreActionChanged)) {
            return false;
        }
        OnMoreActionChanged other = (OnMoreActionChanged) obj;
        return this.state == other.state;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode values, 1231 for true and 1237 for false, keep equal events hashing
        // alike.
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "OnMoreActionChanged(state=" + this.state + ")";
    }

}
