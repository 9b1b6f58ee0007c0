/*
 * Immutable list event carrying a key string; equality, hash and text are all taken from that
 * string.
 */
package app.ui.source;

public final class ChangeCheckKey implements ListEvent {
    public final String key;

    public ChangeCheckKey(String key) {
        // The non-null check at construction lets hashCode call key.hashCode() directly; passing
        // null throws here instead of later.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChangeCheckKey)) {
            return false;
        }
        ChangeCheckKey other = (ChangeCheckKey) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, other.key)) {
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
        return "ChangeCheckKey(key=" + this.key + ")";
    }

}
