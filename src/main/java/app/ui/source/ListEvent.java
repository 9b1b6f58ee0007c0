/*
 * Empty marker type tying together the event classes that implement it.
 */
package app.ui.source;

public interface ListEvent {
}
