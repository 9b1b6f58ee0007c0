/*
 * Immutable ListEvent naming one group string, with equality and hashing derived from that string
 * only.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class RemoveSourceGroup implements ListEvent {
    public final String group;

    public RemoveSourceGroup(String group) {
        // Throws on null, guaranteeing group is set before any equals or hashCode call.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveSourceGroup)) {
            return false;
        }
        RemoveSourceGroup removeSourceGroup = (RemoveSourceGroup) other;
        // Case-sensitive, so "News" and "news" produce unequal events.
        if (Intrinsics.areEqual(this.group, removeSourceGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        return "RemoveSourceGroup(group=" + this.group + ")";
    }
}
