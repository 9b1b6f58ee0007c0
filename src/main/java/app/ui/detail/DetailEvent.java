/*
 * Marker interface the detail-screen event classes implement; it declares no members.
 */
package app.ui.detail;

public interface DetailEvent {
}
