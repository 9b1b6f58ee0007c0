/*
 * Immutable SourceEvent carrying a group string, equal to another RemoveGroup only when both
 * strings match exactly.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class RemoveGroup implements SourceEvent {
    public final String group;

    public RemoveGroup(String group) {
        // A null group fails here at construction rather than later inside hashCode.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveGroup)) {
            return false;
        }
        RemoveGroup removeGroup = (RemoveGroup) other;
        if (Intrinsics.areEqual(this.group, removeGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Delegates to String.hashCode, consistent with equals; for example group "a" gives 97.
        return this.group.hashCode();
    }

    public String toString() {
        return "RemoveGroup(group=" + this.group + ")";
    }
}
