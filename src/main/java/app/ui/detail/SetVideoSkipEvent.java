/*
 * Detail event carrying a start and an end value for a skip range. Events are compared field by
 * field, and toString prints both values.
 */
package app.ui.detail;

public final class SetVideoSkipEvent implements DetailEvent {
    public final long end;
    public final long start;

    public SetVideoSkipEvent(long j, long j2) {
        this.start = j;
        this.end = j2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetVideoSkipEvent)) {
            return false;
        }
        SetVideoSkipEvent setVideoSkipEvent = (SetVideoSkipEvent) obj;
        return this.start == setVideoSkipEvent.start && this.end == setVideoSkipEvent.end;
    }

    public final int hashCode() {
        long j = this.start;
        long j2 = this.end;
        // Each long is folded to an int the way Long.hashCode does, then the two are combined with
        // 31. For example, start 1 and end 2 give 1 * 31 + 2 = 33.
        return (int) (j ^ (j >>> 32)) * 31 + (int) ((j2 >>> 32) ^ j2);
    }

    public final String toString() {
        return new StringBuilder("SetVideoSkip(start=").append(this.start).append(", end=").append(this.end).append(")").toString();
    }
}
