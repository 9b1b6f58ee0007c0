/*
 * List event carrying a Context and a Uri, both required non-null; equality and hash combine the
 * two.
 */
package app.ui.source;

import android.content.Context;
import android.net.Uri;

public final class ImportSourcesFromLocal implements ListEvent {
    public final Context context;
    public final Uri uri;

    public ImportSourcesFromLocal(Context context, Uri uri) {
        // Both checks run before either field is set, so a null argument throws without building a
        // half-filled event.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImportSourcesFromLocal)) {
            return false;
        }
        ImportSourcesFromLocal other = (ImportSourcesFromLocal) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, other.context)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as context*31 + uri; for context hash 2 and uri hash 5 this
        // gives 62 + 5 = 67.
        return this.uri.hashCode() + (this.context.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "ImportSourcesFormLocal(context=" + this.context + ", uri=" + this.uri + ")";
    }

}
