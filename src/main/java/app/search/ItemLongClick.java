/*
 * A search action carrying one key string. The constructor throws on null by way of
 * checkNotNullParameter. Equality and hashing use the key text alone, so two ItemLongClick actions
 * for the same text are equal and share that string's hash.
 */
package app.search;

public final class ItemLongClick implements SearchAction {
    public final String key;

    public ItemLongClick(String key) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ItemLongClick)) {
            return false;
        }
        ItemLongClick that = (ItemLongClick) other;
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
        return "ItemLongClick(key=" + this.key + ")";
    }
}
