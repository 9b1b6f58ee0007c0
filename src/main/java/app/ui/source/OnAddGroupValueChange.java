/*
 * Immutable list event carrying a single string in the field key; equality, hash and text follow
 * it.
 */
package app.ui.source;

public final class OnAddGroupValueChange implements ListEvent {
    public final String key;

    public OnAddGroupValueChange(String key) {
        // Null is rejected here, naming the key parameter, so hashCode can use key.hashCode() with
        // no null test.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnAddGroupValueChange)) {
            return false;
        }
        OnAddGroupValueChange other = (OnAddGroupValueChange) obj;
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
        return "OnAddGroupValueChange(key=" + this.key + ")";
    }

}
