/*
 * Search state that carries the error that ended a search. Equality, hash and text form all come
 * from that throwable, and because Throwable keeps identity equality, two failures match only when
 * they hold the same exception object.
 */
package app.dlna;


import kotlin.jvm.internal.Intrinsics;
public final class SearchFailed extends SearchState {

    public final Throwable throwable;

    public SearchFailed(final Throwable throwable) {
        super();
        this.throwable = throwable;
    }

    @Override
    public final boolean equals(final Object that) {
        if (this == that) { return true; }
        if (!(that instanceof SearchFailed)) { return false; }
        return Intrinsics.areEqual(throwable, ((SearchFailed) that).throwable);
    }

    @Override
    public final int hashCode() {
        return throwable.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(throwable=" + throwable + ")";
    }
}
