/*
 * Value object wrapping one optional Values as the new sub-classify selection, compared and hashed
 * by that value.
 */
package app.home.paging;

import com.android.ienjoy.app.data.model.Values;

import kotlin.jvm.internal.Intrinsics;
public final class SubClassifyChange implements MoviesChange {
    public final Values subClassifyValues;

    /**
     * values may be null; two changes with null values are equal and hash to 0, since
     * Intrinsics.areEqual treats two nulls as equal.
     */
    public SubClassifyChange(Values values) {
        subClassifyValues = values;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubClassifyChange)) {
            return false;
        }
        SubClassifyChange other = (SubClassifyChange) o;
        if (!Intrinsics.areEqual(subClassifyValues, other.subClassifyValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Values values = subClassifyValues;
        return values == null ? 0 : values.hashCode();
    }

    @Override
    public final String toString() {
        return "SubClassifyChange(values=" + subClassifyValues + ")";
    }
}
