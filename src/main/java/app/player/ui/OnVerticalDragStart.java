/*
 * Event that starts a vertical drag and records the pointer position as an Offset packed into a
 * long.
 */
package app.player.ui;

import androidx.compose.ui.geometry.Offset;

public final class OnVerticalDragStart implements GestureEvent {
    public final long offset;

    public OnVerticalDragStart(long j) {
        this.offset = j;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnVerticalDragStart)) {
            return false;
        }
        OnVerticalDragStart onVerticalDragStart = (OnVerticalDragStart) obj;
        // Compares the packed Offset values through Offset's own equality so that it agrees with
        // Offset.hashCode_impl below.
        return Offset.equals_impl0(this.offset, onVerticalDragStart.offset);
    }

    @Override
    public final int hashCode() {
        return Offset.hashCode_impl(this.offset);
    }

    @Override
    public final String toString() {
        return android.support.v4.media.u5d1.ם("OnVerticalDragStart(offset=", Offset.toString_impl(this.offset), ")");
    }
}
