package app.ui.source;

/**
 * Event carrying a group name. Equality and hash depend on group alone.
 */
public final class AddGroup implements SourceEvent {
    public final String group;

    public AddGroup(String group) {
        u63a.u5d1.ם(group, "group");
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
        if (u63a.u5d1.ז(this.group, addGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Matches group-only equality. A null group would throw here.
        return this.group.hashCode();
    }

    public String toString() {
        return "AddGroup(group=" + this.group + ")";
    }
}
