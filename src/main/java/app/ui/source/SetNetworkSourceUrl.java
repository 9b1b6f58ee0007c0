/*
 * Immutable ListEvent carrying a url string, compared and hashed purely by that string. No parsing
 * or validation happens beyond the null check.
 */
package app.ui.source;

import kotlin.jvm.internal.Intrinsics;
public final class SetNetworkSourceUrl implements ListEvent {
    public final String url;

    public SetNetworkSourceUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SetNetworkSourceUrl)) {
            return false;
        }
        SetNetworkSourceUrl setNetworkSourceUrl = (SetNetworkSourceUrl) other;
        if (Intrinsics.areEqual(this.url, setNetworkSourceUrl.url)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Matches equals: identical url text gives an identical hash, for example "ab" gives 3105.
        return this.url.hashCode();
    }

    public String toString() {
        return "SetNetworkSourceUrl(url=" + this.url + ")";
    }
}
