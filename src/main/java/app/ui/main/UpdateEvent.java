/*
 * A member-less marker interface implemented by the update events in this package.
 */
package app.ui.main;

public interface UpdateEvent {
}
