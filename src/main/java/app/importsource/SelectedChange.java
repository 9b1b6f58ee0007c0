/*
 * Action pairing a VideoSource with a selection flag; two actions are equal only when both the
 * item and the flag match.
 */
package app.importsource;

import com.android.ienjoy.app.data.entities.VideoSource;


import kotlin.jvm.internal.Intrinsics;
public final class SelectedChange implements ImportSourceAction {
    public final VideoSource item;
    public final boolean isSelected;

    public SelectedChange(VideoSource videoSource, boolean z) {
        // Rejects a null item at construction, so hashCode never meets a null item.
        Intrinsics.checkNotNullParameter(videoSource, "item");
        this.item = videoSource;
        this.isSelected = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectedChange)) {
            return false;
        }
        SelectedChange selectedChange = (SelectedChange) obj;
        return Intrinsics.areEqual(this.item, selectedChange.item) && this.isSelected == selectedChange.isSelected;
    }

    @Override
    public final int hashCode() {
        // The hash is item.hashCode() * 31 plus 1231 or 1237, so an item hashing to 1 with true
        // gives 1262.
        return (this.item.hashCode() * 31) + (this.isSelected ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "SelectedChange(item=" + this.item + ", isSelected=" + this.isSelected + ")";
    }
}
