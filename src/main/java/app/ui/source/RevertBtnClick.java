/*
 * Data-free SourceEvent accessed via INSTANCE; every RevertBtnClick equals every other, so a
 * single constant hash satisfies the equals contract.
 */
package app.ui.source;

public final class RevertBtnClick implements SourceEvent {
    public static final RevertBtnClick INSTANCE = new RevertBtnClick();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevertBtnClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return -1124629595;
    }

    public String toString() {
        return "RevertBtnClick";
    }
}
