/*
 * List event with a final list field; two events are equal when their lists are equal element by
 * element, as ArrayList.equals compares them.
 */
package app.ui.source;

import java.util.ArrayList;
import java.util.List;

public final class AddImportSource implements ListEvent {
    public final List list;

    /**
     * Stores the caller's list reference without a null check; hashCode calls list.hashCode(), so
     * a null list would throw there.
     */
    public AddImportSource(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddImportSource)) {
            return false;
        }
        AddImportSource other = (AddImportSource) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.list, other.list)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "AddImportSource(list=" + this.list + ")";
    }

}
