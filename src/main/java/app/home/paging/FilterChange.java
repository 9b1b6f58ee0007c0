/*
 * Value object describing a filter selection as a required key plus optional Values, compared and
 * hashed by both.
 */
package app.home.paging;

import com.android.ienjoy.app.data.model.Values;

import kotlin.jvm.internal.Intrinsics;
public final class FilterChange implements MoviesChange {
    public final String filterKey;
    public final Values filterValues;

    public FilterChange(String key, Values values) {
        Intrinsics.checkNotNullParameter(key, "key");
        filterKey = key;
        // values may be null; equals and hashCode handle that case, and a null values hashes as 0.
        filterValues = values;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FilterChange)) {
            return false;
        }
        FilterChange other = (FilterChange) o;
        String otherKey = other.filterKey;
        if (!Intrinsics.areEqual(filterKey, otherKey)) {
            return false;
        }
        if (!Intrinsics.areEqual(filterValues, other.filterValues)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = filterKey.hashCode() * 31;
        Values values = filterValues;
        // Example: a key hash of 10 and a null values give 10*31+0 = 310.
        return result + (values == null ? 0 : values.hashCode());
    }

    @Override
    public final String toString() {
        return "FilterChange(key=" + filterKey + ", values=" + filterValues + ")";
    }
}
