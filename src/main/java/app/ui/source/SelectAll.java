/*
 * Immutable ListEvent pairing a list with a boolean state. Two events are equal only when the
 * lists are equal by their equals and the states match.
 */
package app.ui.source;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class SelectAll implements ListEvent {
    public final List lists;
    public final boolean state;

    public SelectAll(List lists, boolean state) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        this.lists = lists;
        this.state = state;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectAll)) {
            return false;
        }
        SelectAll selectAll = (SelectAll) other;
        if (Intrinsics.areEqual(this.lists, selectAll.lists) && this.state == selectAll.state) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Standard 31-multiplier combination; an empty list (hash 1) with state false gives 1*31 +
        // 1237 = 1268, and overflow wraps silently in int arithmetic.
        return (this.lists.hashCode() * 31) + Boolean.hashCode(this.state);
    }

    public String toString() {
        return "SelectAll(lists=" + this.lists + ", state=" + this.state + ")";
    }
}
