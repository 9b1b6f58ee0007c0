/*
 * Immutable SourceEvent holding a non-null group string. Two instances are equal when their
 * strings are equal by String.equals, which is case-sensitive.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class OnRemoveGroupValueChange implements SourceEvent {
    public final String group;

    public OnRemoveGroupValueChange(String group) {
        // Enforces non-null at construction, which equals and hashCode rely on when they
        // dereference group without checks.
        Intrinsics.checkNotNullParameter(group, "group");
        this.group = group;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnRemoveGroupValueChange)) {
            return false;
        }
        OnRemoveGroupValueChange onRemoveGroupValueChange = (OnRemoveGroupValueChange) other;
        if (Intrinsics.areEqual(this.group, onRemoveGroupValueChange.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.group.hashCode();
    }

    public String toString() {
        return "OnRemoveGroupValueChange(group=" + this.group + ")";
    }
}
