/*
 * An immutable BackupEvent carrying an Android Context and a Uri. Both are required, and equals,
 * hashCode and toString all use both fields.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
public final class Backup implements BackupEvent {
    public final Context context;
    public final Uri uri;

    /**
     * Both arguments are null-checked here, so equals and hashCode can dereference them without
     * guards.
     */
    public Backup(Context context, Uri uri) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.context = context;
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Backup)) {
            return false;
        }
        Backup other = (Backup) o;
        if (!Intrinsics.areEqual(context, other.context)) {
            return false;
        }
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is context.hashCode() * 31 + uri.hashCode(), the same scheme as Restore. A Backup
     * and a Restore with equal fields therefore hash alike, but they are never equal because
     * equals checks the type first.
     */
    @Override
    public final int hashCode() {
        int result = context.hashCode() * 31;
        return uri.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Backup(context=" + context + ", uri=" + uri + ")";
    }
}
