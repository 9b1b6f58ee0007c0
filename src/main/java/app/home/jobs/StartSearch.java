/*
 * HomeEvent carrying a non-null search key string; equals, hashCode and toString come from the key
 * alone.
 */
package app.home.jobs;

import kotlin.jvm.internal.Intrinsics;
public final class StartSearch implements HomeEvent {
    public final String key;

    public StartSearch(String key) {
        // Null throws here, so hashCode can call key.hashCode directly; an empty string is
        // accepted.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StartSearch)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.key, ((StartSearch) obj).key)) {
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
        // For a key of abc this prints StartSearch(key=abc).
        return new StringBuilder("StartSearch(key=").append(this.key).append(")").toString();
    }
}
