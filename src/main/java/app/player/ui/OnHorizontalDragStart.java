/*
 * Argument-free event marking the start of a horizontal drag, used through the shared INSTANCE.
 */
package app.player.ui;

public final class OnHorizontalDragStart implements GestureEvent {
    public static final OnHorizontalDragStart INSTANCE = new OnHorizontalDragStart();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnHorizontalDragStart)) {
            return false;
        }
        // All instances are equal, so the constant hash code holds for every one of them.
        return true;
    }

    @Override
    public final int hashCode() {
        return 1412447156;
    }

    @Override
    public final String toString() {
        return "OnHorizontalDragStart";
    }
}
