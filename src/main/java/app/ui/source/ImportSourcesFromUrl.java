/*
 * Immutable list event holding one url string; equality, hashing and text all come from that
 * string.
 */
package app.ui.source;

public final class ImportSourcesFromUrl implements ListEvent {
    public final String url;

    public ImportSourcesFromUrl(String url) {
        // Null is refused at construction, which keeps the direct url.hashCode() call in hashCode
        // from meeting null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSourcesFromUrl)) {
            return false;
        }
        ImportSourcesFromUrl other = (ImportSourcesFromUrl) obj;
        // Exact string equality, so urls differing only in case are different events.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        return "ImportSourcesFromUrl(url=" + this.url + ")";
    }

}
