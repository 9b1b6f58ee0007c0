/*
 * Immutable SourceEvent holding one boolean state; equality and hashing depend only on that flag.
 */
package app.ui.source;

public final class OnCheckedChange implements SourceEvent {
    public final boolean state;

    public OnCheckedChange(boolean state) {
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnCheckedChange)) {
            return false;
        }
        OnCheckedChange onCheckedChange = (OnCheckedChange) other;
        // This is a primitive comparison, so an event with true never equals one with false, even
        // though both are the same type.
        if (this.state == onCheckedChange.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Boolean.hashCode(this.state);
    }

    public String toString() {
        return "OnCheckedChange(state=" + this.state + ")";
    }
}
