/*
 * Marker type for the drag event classes; it declares no members.
 */
package app.player.ui;

public interface GestureEvent {
}
