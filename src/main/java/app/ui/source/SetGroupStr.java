/*
 * Immutable ListEvent holding one group string; equals and hashCode depend on that string alone.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class SetGroupStr implements ListEvent {
    public final String group;

    public SetGroupStr(String group) {
        // Null throws here, so every instance has a usable group.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetGroupStr)) {
            return false;
        }
        SetGroupStr setGroupStr = (SetGroupStr) other;
        // Exact, case-sensitive string comparison, so differing letter case gives unequal events.
        if (Intrinsics.areEqual(this.group, setGroupStr.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        return "SetGroupStr(group=" + this.group + ")";
    }
}
