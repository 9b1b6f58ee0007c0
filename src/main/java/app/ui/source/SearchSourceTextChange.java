/*
 * Immutable ListEvent carrying a key string, with value equality so events with the same text
 * compare equal and hash alike.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class SearchSourceTextChange implements ListEvent {
    public final String key;

    public SearchSourceTextChange(String key) {
        // Null is refused at construction, so key is always a real String afterwards.
        Intrinsics.checkNotNullParameter(key, "key");
        this.key = key;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchSourceTextChange)) {
            return false;
        }
        SearchSourceTextChange searchSourceTextChange = (SearchSourceTextChange) other;
        if (Intrinsics.areEqual(this.key, searchSourceTextChange.key)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // This is the String.hashCode of the key; for example "ab" gives 3105.
        return this.key.hashCode();
    }

    public String toString() {
        return "SearchSourceTextChanged(key=" + this.key + ")";
    }
}
