/*
 * List event with a final list field; events compare equal when their lists hold equal elements in
 * the same order.
 */
package app.ui.source;

import java.util.ArrayList;
import java.util.List;

public final class DeleteSourceList implements ListEvent {
    public final List list;

    /**
     * Keeps the caller's list reference unchecked; hashCode calls list.hashCode(), so a null list
     * throws there.
     */
    public DeleteSourceList(ArrayList list) {
        this.list = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteSourceList)) {
            return false;
        }
        DeleteSourceList other = (DeleteSourceList) obj;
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
        return "DeleteSourceList(sourceList=" + this.list + ")";
    }

}
