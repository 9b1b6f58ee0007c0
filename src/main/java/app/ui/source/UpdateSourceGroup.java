/*
 * Immutable ListEvent carrying a group string, with value equality and hashing based only on that
 * string.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class UpdateSourceGroup implements ListEvent {
    public final String group;

    public UpdateSourceGroup(String group) {
        // Throws on null, so group is always present for later comparisons.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateSourceGroup)) {
            return false;
        }
        UpdateSourceGroup updateSourceGroup = (UpdateSourceGroup) other;
        if (Intrinsics.areEqual(this.group, updateSourceGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Same as String.hashCode; "a" hashes to 97.
        return this.group.hashCode();
    }

    public String toString() {
        return "UpdateSourceGroup(group=" + this.group + ")";
    }
}
