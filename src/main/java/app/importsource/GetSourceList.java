/*
 * Action pairing a Context with a Uri. Equality compares both through null-tolerant areEqual, and
 * the hash combines them.
 */
package app.importsource;

import android.content.Context;
import android.net.Uri;


import kotlin.jvm.internal.Intrinsics;
public final class GetSourceList implements ImportSourceAction {
    public final Context context;
    public final Uri uri;

    public GetSourceList(Context context, Uri uri) {
        // Only context is checked, so a null uri is accepted here.
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetSourceList)) {
            return false;
        }
        GetSourceList getSourceList = (GetSourceList) obj;
        if (Intrinsics.areEqual(this.context, getSourceList.context) && Intrinsics.areEqual(this.uri, getSourceList.uri)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is context.hashCode() * 31 + uri.hashCode(), so hashes 2 and 5 give 67. A null
        // uri throws NullPointerException here.
        int result = this.context.hashCode() * 31;
        Uri uri = this.uri;
        return result + uri.hashCode();
    }

    @Override
    public final String toString() {
        return "GetSourceList(context=" + this.context + ", uri=" + this.uri + ")";
    }
}
