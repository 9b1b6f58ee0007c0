/*
 * Argument-free event marking the end of a vertical drag, used through the shared INSTANCE.
 */
package app.player.ui;

public final class OnVerticalDragEnd implements GestureEvent {
    public static final OnVerticalDragEnd INSTANCE = new OnVerticalDragEnd();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnVerticalDragEnd)) {
            return false;
        }
        // Every instance is equal, consistent with the fixed hash code.
        return true;
    }

    @Override
    public final int hashCode() {
        return -467049573;
    }

    @Override
    public final String toString() {
        return "OnVerticalDragEnd";
    }
}
