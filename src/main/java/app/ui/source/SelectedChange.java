/*
 * Immutable ListEvent pairing a VideoSource item with an isChecked flag. Equality requires the
 * items to be equal by the item's own equals and the flags to match.
 */
package app.ui.source;

import com.android.ienjoy.app.data.entities.VideoSource;

import kotlin.jvm.internal.Intrinsics;
public final class SelectedChange implements ListEvent {
    public final boolean isChecked;
    public final VideoSource item;

    public SelectedChange(VideoSource item, boolean isChecked) {
        // Only the item is null-checked, since isChecked is a primitive.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
        this.isChecked = isChecked;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SelectedChange)) {
            return false;
        }
        SelectedChange selectedChange = (SelectedChange) other;
        if (Intrinsics.areEqual(this.item, selectedChange.item) && this.isChecked == selectedChange.isChecked) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the item hash times 31 with 1231 or 1237 for the flag, so the same item checked
        // and unchecked always hashes differently.
        return (this.item.hashCode() * 31) + Boolean.hashCode(this.isChecked);
    }

    public String toString() {
        return "SelectedChange(item=" + this.item + ", isChecked=" + this.isChecked + ")";
    }
}
