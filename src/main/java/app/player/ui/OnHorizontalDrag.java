/*
 * Drag event that carries the horizontal drag distance of a single update.
 */
package app.player.ui;

public final class OnHorizontalDrag implements GestureEvent {
    public final float dragAmount;

    public OnHorizontalDrag(float f) {
        this.dragAmount = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnHorizontalDrag)) {
            return false;
        }
        OnHorizontalDrag onHorizontalDrag = (OnHorizontalDrag) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, and
        // floatToIntBits in hashCode keeps the hash consistent with that.
        return Float.compare(this.dragAmount, onHorizontalDrag.dragAmount) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dragAmount);
    }

    @Override
    public final String toString() {
        return "OnHorizontalDrag(dragAmount=" + this.dragAmount + ")";
    }
}
