/*
 * HomeEvent carrying a non-null filter key string; equals, hashCode and toString come from that
 * key alone, so two events with the same key are interchangeable.
 */
package app.home.jobs;

import kotlin.jvm.internal.Intrinsics;
public final class ChangeFilterKey implements HomeEvent {
    public final String key;

    public ChangeFilterKey(String key) {
        // A null key fails here at construction, which lets hashCode call key.hashCode without a
        // null check.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeFilterKey)) {
            return false;
        }
        ChangeFilterKey changeFilterKey = (ChangeFilterKey) obj;
        if (!Intrinsics.areEqual(this.key, changeFilterKey.key)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("ChangeFilterKey(key=").append(this.key).append(")").toString();
    }
}
