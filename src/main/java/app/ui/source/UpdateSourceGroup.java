package app.ui.source;

/**
 * Event carrying a group name. Equality and hash depend on group alone.
 */
public final class UpdateSourceGroup implements ListEvent {
    public final String group;

    public UpdateSourceGroup(String group) {
        u63a.u5d1.ם(group, "group");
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
        if (u63a.u5d1.ז(this.group, updateSourceGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // String.hashCode matches group-only equality. A null group would throw here.
        return this.group.hashCode();
    }

    public String toString() {
        return "UpdateSourceGroup(group=" + this.group + ")";
    }
}
