/*
 * Immutable ListEvent pairing a VideoSource item with a selected flag. Both parts must match for
 * two events to be equal, and both feed the hash.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.jvm.internal.Intrinsics;
public final class WaitImportSelectedChange implements ListEvent {
    public final VideoSource item;
    public final boolean selected;

    public WaitImportSelectedChange(VideoSource item, boolean selected) {
        // Only the item needs a null check, since selected is a primitive.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.selected = selected;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WaitImportSelectedChange)) {
            return false;
        }
        WaitImportSelectedChange waitImportSelectedChange = (WaitImportSelectedChange) other;
        if (Intrinsics.areEqual(this.item, waitImportSelectedChange.item) && this.selected == waitImportSelectedChange.selected) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Item hash times 31 plus 1231 or 1237; int overflow wraps silently, so the result may be
        // negative.
        return (this.item.hashCode() * 31) + Boolean.hashCode(this.selected);
    }

    public String toString() {
        return "WaitImportSelectedChange(item=" + this.item + ", isSelected=" + this.selected + ")";
    }
}
