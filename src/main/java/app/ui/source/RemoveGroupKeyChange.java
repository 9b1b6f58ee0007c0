/*
 * Immutable ListEvent carrying a non-null key string, compared and hashed by that string alone.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class RemoveGroupKeyChange implements ListEvent {
    public final String key;

    public RemoveGroupKeyChange(String key) {
        // Rejects null so the later key.hashCode() and equals calls can assume a value.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RemoveGroupKeyChange)) {
            return false;
        }
        RemoveGroupKeyChange removeGroupKeyChange = (RemoveGroupKeyChange) other;
        // Content comparison: two events built from separate but equal strings are equal.
        if (Intrinsics.areEqual(this.key, removeGroupKeyChange.key)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.key.hashCode();
    }

    public String toString() {
        return "OnRemoveGroupValueChange(key=" + this.key + ")";
    }
}
