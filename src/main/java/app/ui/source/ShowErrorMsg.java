/*
 * Immutable ListEvent holding one int msg, compared and hashed by that number.
 */
package app.ui.source;

public final class ShowErrorMsg implements ListEvent {
    public final int msg;

    public ShowErrorMsg(int msg) {
        this.msg = msg;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowErrorMsg)) {
            return false;
        }
        return this.msg == ((ShowErrorMsg) other).msg;
    }

    public int hashCode() {
        // The int itself is the hash; for example msg 5 hashes to 5.
        return this.msg;
    }

    public String toString() {
        return "ShowErrorMsg(msg=" + this.msg + ")";
    }
}
