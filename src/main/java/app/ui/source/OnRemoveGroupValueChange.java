package app.ui.source;

/**
 * Event carrying a group string. Equality and hash depend on group only.
 */
public final class OnRemoveGroupValueChange implements SourceEvent {
    public final String group;

    public OnRemoveGroupValueChange(String group) {
        u63a.u5d1.ם(group, "group");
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
        if (u63a.u5d1.ז(this.group, onRemoveGroupValueChange.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // String.hashCode keeps the hash consistent with group-only equality. A null group would
        // throw.
        return this.group.hashCode();
    }

    public String toString() {
        return "OnRemoveGroupValueChange(group=" + this.group + ")";
    }
}
