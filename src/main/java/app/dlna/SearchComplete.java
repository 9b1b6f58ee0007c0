/*
 * Search state that carries the produced file. Equality, hash and text form depend only on that
 * file, so two results with the same path compare equal.
 */
package app.dlna;

import java.io.File;


import kotlin.jvm.internal.Intrinsics;
public final class SearchComplete extends SearchState {

    public final File file;

    public SearchComplete(final File file) {
        super();
        this.file = file;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) { return true; }
        if (!(that instanceof SearchComplete)) { return false; }
        return Intrinsics.areEqual(file, ((SearchComplete) that).file);
    }

    @Override
    public final int hashCode() {
        return file.hashCode();
    }

    @Override
    public final String toString() {
        return "Complete(file=" + file + ")";
    }
}
