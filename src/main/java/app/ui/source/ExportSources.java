/*
 * List event carrying a Context, an optional Uri and a selection flag; all three take part in
 * equals, hashCode and toString, so two events match only when every field matches.
 */
package app.ui.source;

import android.content.Context;
import android.net.Uri;

public final class ExportSources implements ListEvent {
    public final Context context;
    public final boolean isSelected;
    public final Uri uri;

    public ExportSources(Context context, Uri uri, boolean isSelected) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // The uri is not null-checked, unlike context, so null is a valid value and hashCode maps
        // it to 0.
        this.uri = uri;
        this.isSelected = isSelected;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExportSources)) {
            return false;
        }
        ExportSources other = (ExportSources) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.context, other.context)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.uri, other.uri)) {
            return false;
        }
        if (this.isSelected != other.isSelected) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier combination: with context hash 2, a null uri and isSelected true,
        // the result is (2*31 + 0)*31 + 1231 = 3153.
        int result = this.context.hashCode() * 31;
        Uri uri = this.uri;
        return ((result + (uri == null ? 0 : uri.hashCode())) * 31) + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "ExportSources(context=" + this.context + ", uri=" + this.uri + ", isSelected=" + this.isSelected + ")";
    }

}
