/*
 * Intent carrying a non-null keyword string; equality and hashing follow that string.
 */
package app.source.debug;

import kotlin.jvm.internal.Intrinsics;
public final class SetKeyword implements SourceDebugIntent {
    public final String key;

    public SetKeyword(String key) {
        // A null key is rejected here, so equals and hashCode can use key without a null check.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetKeyword)) {
            return false;
        }
        SetKeyword setKeyword = (SetKeyword) other;
        return Intrinsics.areEqual(this.key, setKeyword.key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("SetKeyword(key=").append(this.key).append(")").toString();
    }
}
