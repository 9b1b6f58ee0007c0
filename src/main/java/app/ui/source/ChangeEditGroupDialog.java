/*
 * Field-less list event whose every instance is equal to every other.
 */
package app.ui.source;

public final class ChangeEditGroupDialog implements ListEvent {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeEditGroupDialog)) {
            return false;
        }
        ChangeEditGroupDialog other = (ChangeEditGroupDialog) obj;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1237 is the Boolean.hashCode of false, consistent with toString reporting state=false
        // though no field is stored.
        return 1237;
    }

    @Override
    public final String toString() {
        return "ChangeEditGroupDialog(state=false)";
    }

}
