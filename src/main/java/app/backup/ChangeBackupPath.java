/*
 * A BackupEvent that wraps a single non-null Uri; equality and hashing depend on that Uri alone.
 */
package app.backup;

import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;
public final class ChangeBackupPath implements BackupEvent {
    public final Uri uri;

    /**
     * Throws if uri is null, so code handling the event can read the field without a check.
     */
    public ChangeBackupPath(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChangeBackupPath)) {
            return false;
        }
        ChangeBackupPath other = (ChangeBackupPath) o;
        if (!Intrinsics.areEqual(uri, other.uri)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the Uri's own, which matches equals comparing only uri.
     */
    @Override
    public final int hashCode() {
        return uri.hashCode();
    }

    @Override
    public final String toString() {
        return "ChangeBackupPath(uri=" + uri + ")";
    }
}
