package app.ui.source;

/**
 * Event naming a group. Instances with equal group strings are interchangeable as set members or
 * map keys.
 */
public final class RemoveSourceGroup implements ListEvent {
    public final String group;

    public RemoveSourceGroup(String group) {
        u63a.u5d1.ם(group, "group");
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
        if (u63a.u5d1.ז(this.group, removeSourceGroup.group)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Matches the group-only equality. A null group would throw here.
        return this.group.hashCode();
    }

    public String toString() {
        return "RemoveSourceGroup(group=" + this.group + ")";
    }
}
