/*
 * Immutable list event carrying a group string that, unlike AddSourceGroup and DeleteSourceGroup,
 * may be null.
 */
package app.ui.source;

public final class ChangeGroup implements ListEvent {
    public final String group;

    /**
     * Accepts null with no check, and toString then prints group=null.
     */
    public ChangeGroup(String group) {
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeGroup)) {
            return false;
        }
        ChangeGroup other = (ChangeGroup) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.group;
        // Null hashes to 0; Intrinsics.areEqual in equals likewise treats two null groups as
        // equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeGroup(group=" + this.group + ")";
    }

}
