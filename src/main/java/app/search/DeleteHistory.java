/*
 * A search action carrying one key string. The constructor throws on null by way of
 * checkNotNullParameter. Equality and hashing use the key text alone, so two DeleteHistory actions
 * for "abc" are equal and share the hash of "abc".
 */
package app.search;

public final class DeleteHistory implements SearchAction {
    public final String key;

    public DeleteHistory(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DeleteHistory)) {
            return false;
        }
        DeleteHistory that = (DeleteHistory) other;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) {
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
        return "DeleteHistory(key=" + this.key + ")";
    }
}
