/*
 * Immutable SourceEvent carrying a group string, with equality and hashing taken from that string
 * alone.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class OnAddGroupValueChange2 implements SourceEvent {
    public final String group;

    public OnAddGroupValueChange2(String group) {
        // Throws on null before assignment, so group is never null afterwards.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAddGroupValueChange2)) {
            return false;
        }
        OnAddGroupValueChange2 onAddGroupValueChange2 = (OnAddGroupValueChange2) other;
        if (Intrinsics.areEqual(this.group, onAddGroupValueChange2.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Equal strings hash equally; for example group "ab" hashes to 97*31+98 = 3105.
        return this.group.hashCode();
    }

    public String toString() {
        return "OnAddGroupValueChange(group=" + this.group + ")";
    }
}
