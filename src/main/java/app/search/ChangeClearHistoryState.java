/*
 * A search action carrying a single boolean. equals and hashCode depend on that value alone, and
 * hashCode returns 1231 for true and 1237 for false, so any two instances with the same state are
 * equal and hash alike.
 */
package app.search;

public final class ChangeClearHistoryState implements SearchAction {
    public final boolean state;

    public ChangeClearHistoryState(boolean state) {
        this.state = state;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChangeClearHistoryState)) {
            return false;
        }
        ChangeClearHistoryState that = (ChangeClearHistoryState) other;
        if (this.state != that.state) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.state ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "ChangeClearHistoryState(state=" + this.state + ")";
    }
}
