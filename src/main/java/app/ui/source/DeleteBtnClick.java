/*
 * Payload-free SourceEvent reached through INSTANCE; any two DeleteBtnClick objects compare equal,
 * which is why hashCode returns one constant.
 */
package app.ui.source;

public final class DeleteBtnClick implements SourceEvent {
    public static final DeleteBtnClick INSTANCE = new DeleteBtnClick();

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteBtnClick)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 1316382828;
    }

    public String toString() {
        return "DeleteBtnClick";
    }
}
