/*
 * Immutable event carrying one group string. It is compared by value, so equal strings give equal
 * events and equal hashes.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class AddGroup implements SourceEvent {
    public final String group;

    public AddGroup(String group) {
        // Null is rejected here, so hashCode can call group.hashCode() directly. Comparison is
        // case-sensitive, as String.equals is.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddGroup)) {
            return false;
        }
        AddGroup addGroup = (AddGroup) other;
        if (Intrinsics.areEqual(this.group, addGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        return "AddGroup(group=" + this.group + ")";
    }
}
