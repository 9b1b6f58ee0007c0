/*
 * Immutable ListEvent holding a group string plus an editGroupDialog flag.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class SetOldGroup implements ListEvent {
    public final boolean editGroupDialog;
    public final String group;

    public SetOldGroup(String group) {
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
        // The flag is always true because the only constructor sets it, so equality between
        // instances effectively depends on group alone.
        this.editGroupDialog = true;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetOldGroup)) {
            return false;
        }
        SetOldGroup setOldGroup = (SetOldGroup) other;
        if (Intrinsics.areEqual(this.group, setOldGroup.group) && this.editGroupDialog == setOldGroup.editGroupDialog) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // For group "a": 97*31 + 1231 = 4238.
        return (this.group.hashCode() * 31) + Boolean.hashCode(this.editGroupDialog);
    }

    public String toString() {
        return "SetOldGroup(group=" + this.group + ", editGroupDialog=" + this.editGroupDialog + ")";
    }
}
