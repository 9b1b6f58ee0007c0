/*
 * Marker interface for parse outcomes; it declares no members.
 */
package app.components;

public interface ParseState {
}
