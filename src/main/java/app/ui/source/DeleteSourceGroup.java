/*
 * Immutable list event naming one group string; equality, hashing and text all follow that string.
 */
package app.ui.source;

public final class DeleteSourceGroup implements ListEvent {
    public final String group;

    public DeleteSourceGroup(String group) {
        // Null is refused at construction, unlike ChangeGroup, so hashCode can call
        // group.hashCode() without a null branch.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSourceGroup)) {
            return false;
        }
        DeleteSourceGroup other = (DeleteSourceGroup) obj;
        // areEqual falls back to String.equals, so group comparison is case-sensitive.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.group, other.group)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.group.hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteSourceGroup(group=" + this.group + ")";
    }

}
