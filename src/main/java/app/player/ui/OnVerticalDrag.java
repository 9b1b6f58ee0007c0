/*
 * Drag event that carries the vertical distance of one drag update as a float.
 */
package app.player.ui;

public final class OnVerticalDrag implements GestureEvent {
    public final float dragAmount;

    public OnVerticalDrag(float f) {
        this.dragAmount = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnVerticalDrag)) {
            return false;
        }
        OnVerticalDrag onVerticalDrag = (OnVerticalDrag) obj;
        // Float.compare makes NaN equal to itself and separates 0.0 from -0.0, matching
        // floatToIntBits in hashCode.
        return Float.compare(this.dragAmount, onVerticalDrag.dragAmount) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.floatToIntBits(this.dragAmount);
    }

    @Override
    public final String toString() {
        return "OnVerticalDrag(dragAmount=" + this.dragAmount + ")";
    }
}
