/*
 * Action carrying one list, with equality and hash taken from the list's own equals and hashCode.
 */
package app.importsource;

import java.util.ArrayList;
import java.util.List;


import kotlin.jvm.internal.Intrinsics;
public final class AddImportSource implements ImportSourceAction {
    public final List list;

    public AddImportSource(ArrayList arrayList) {
        this.list = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddImportSource)) {
            return false;
        }
        return Intrinsics.areEqual(this.list, ((AddImportSource) obj).list);
    }

    @Override
    public final int hashCode() {
        // The constructor accepts null, but hashCode then throws NullPointerException, while
        // equals still works through the null-tolerant areEqual.
        return this.list.hashCode();
    }

    @Override
    public final String toString() {
        return "AddImportSource(list=" + this.list + ")";
    }
}
