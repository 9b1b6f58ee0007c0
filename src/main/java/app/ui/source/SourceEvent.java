/*
 * Empty marker type grouping the event classes that implement it.
 */
package app.ui.source;

public interface SourceEvent {
}
