/*
 * Immutable list event naming one group string; equality, hash and text all follow that string.
 */
package app.ui.source;

public final class AddSourceGroup implements ListEvent {
    public final String group;

    public AddSourceGroup(String group) {
        // Rejects a null group at construction through the Kotlin intrinsic check, which is what
        // lets hashCode call group.hashCode() without a null test.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddSourceGroup)) {
            return false;
        }
        AddSourceGroup other = (AddSourceGroup) obj;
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
        return "AddSourceGroup(group=" + this.group + ")";
    }

}
