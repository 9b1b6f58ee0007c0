/*
 * Argument-free event marking the end of a horizontal drag, shared through a single instance.
 */
package app.player.ui;

public final class OnHorizontalDragEnd implements GestureEvent {
    public static final OnHorizontalDragEnd INSTANCE = new OnHorizontalDragEnd();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnHorizontalDragEnd)) {
            return false;
        }
        // Any instance of this class counts as equal, which matches the fixed constant returned by
        // hashCode.
        return true;
    }

    @Override
    public final int hashCode() {
        return 148941997;
    }

    @Override
    public final String toString() {
        return "OnHorizontalDragEnd";
    }
}
