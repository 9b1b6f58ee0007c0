/*
 * Detail event carrying one boolean for the auto-play-next setting. Two events are equal exactly
 * when their state values match, and toString shows that value.
 */
package app.ui.detail;

public final class AutoPlayNextChangeEvent implements DetailEvent {
    public final boolean state;

    public AutoPlayNextChangeEvent(boolean z) {
        this.state = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AutoPlayNextChangeEvent)) {
            return false;
        }
        AutoPlayNextChangeEvent autoPlayNextChangeEvent = (AutoPlayNextChangeEvent) obj;
        return this.state == autoPlayNextChangeEvent.state;
    }

    public final int hashCode() {
        // These are the values Boolean.hashCode uses, 1231 for true and 1237 for false, so equal
        // events hash alike.
        return this.state ? 1231 : 1237;
    }

    public final String toString() {
        return new StringBuilder("OnAutoPlayNextChange(state=").append(this.state).append(")").toString();
    }
}
